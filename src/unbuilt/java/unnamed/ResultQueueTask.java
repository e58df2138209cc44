/*
 * Runs one RequestTask and posts its outcome to a shared result deque, turning anything it throws
 * into a result instead of letting it escape.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ResultQueueTask extends BaseTask {
   public final RequestTask task;
   public final TaskQueues queues;

   public ResultQueueTask(String name, RequestTask task, TaskQueues queues) {
      super(name, true);
      this.task = task;
      this.queues = queues;
   }

   @Override
   public final long execute() {
      try {
         RequestTask task = this.task;
         TaskResult result;
         try {
            result = task.perform();
         } catch (Throwable error) {
            // Any throwable from perform, including errors, becomes a TaskResult that carries it
            // with code 2.
            result = new TaskResult(task, error, 2);
         }

         TaskQueues queues = this.queues;
         // the result is only queued while the task is still registered
         if (((CopyOnWriteArrayList)queues.registeredTasks).contains(task)) {
            ((LinkedBlockingDeque)queues.resultQueue).put(result);
         }

         // Returns -1 whether or not the result was queued.
         return -1L;
      } catch (Throwable thrown) {
         // put blocks while the deque is full and can throw InterruptedException, which is
         // rethrown here as it is, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked generic cast lets the compiler accept rethrowing any throwable without a throws
    * clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
