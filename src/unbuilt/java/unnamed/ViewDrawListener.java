/*
 * Moves work triggered by each draw pass of a view onto the main thread's queue.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
   public final ViewTreeOwner owner;
   public final View view;

   public ViewDrawListener(ViewTreeOwner owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onDraw() {
      // Posting rather than running here keeps the work out of the draw pass, and a new task is
      // posted on every draw.
      TaskRunnable task = new TaskRunnable(9, this, this);
      AnimatorListenerBase.mainHandler().post(task);
   }
}
