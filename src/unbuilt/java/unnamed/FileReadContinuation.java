/*
 * Resumable state for a suspended readFile call on a FileReadOwner, keeping the open stream and a
 * saved value across the suspension.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends ContinuationImpl {
   public Object savedValue;
   public FileInputStream stream;
   public Object result;
   public int label;
   public final FileReadOwner owner;

   public FileReadContinuation(FileReadOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering readFile with this same object, while the
      // low bits keep the resume point.
      this.label |= Integer.MIN_VALUE;
      return FileReadOwner.readFile(this.owner, this);
   }
}
