/*
 * Resumable state for a suspended process call on a StatefulOwner, keeping the resume label and
 * the last result.
 */
package unnamed;

public final class StatefulContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StatefulOwner owner;

   public StatefulContinuation(StatefulOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters process with this same object so it continues
      // where it stopped.
      this.label |= Integer.MIN_VALUE;
      return StatefulOwner.process(this.owner, this);
   }
}
