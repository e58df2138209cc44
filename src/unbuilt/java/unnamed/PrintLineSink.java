/*
 * Writes each line to a target chosen at construction. Kind 0 treats the target as a PrintStream
 * and every other kind as a PrintWriter, then println is called on it.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintLineSink extends BigIntegerUtils {
   public final int kind;
   public final Object target;

   public PrintLineSink(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void printLine(String line) {
      switch(this.kind) {
      case 0:
         ((PrintStream)this.target).println((Object)line);
         break;
      // A target that does not match its kind fails with ClassCastException on the first line
      // printed.
      default:
         ((PrintWriter)this.target).println((Object)line);
      }

   }
}
