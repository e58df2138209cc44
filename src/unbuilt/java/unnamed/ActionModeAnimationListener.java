/*
 * Finishes action-bar container animations for an ActionBarImpl, with mode choosing the behavior:
 * mode 0 completes a hide and settles a pending teardown, and any other mode only ends the
 * animation and lays the container out again.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeAnimationListener extends AnimatorListenerBase {
   public final int mode;
   public final ActionBarImpl owner;

   public ActionModeAnimationListener(ActionBarImpl owner, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onAnimationEnd() {
      int mode = this.mode;
      ActionBarImpl owner = this.owner;
      switch(mode) {
      case 0:
         // Translations are reset only when content was animated and a content view exists, so the
         // next show starts from a zero offset.
         if (owner.animateContent) {
            View contentView = owner.contentView;
            if (contentView != null) {
               contentView.setTranslationY(0.0F);
               owner.containerView.setTranslationY(0.0F);
            }
         }

         // 8 is View.GONE, so once the hide ends the container takes no space in layout.
         owner.containerView.setVisibility(8);
         owner.containerView.setTransitioning(false);
         owner.currentAnimation = null;
         ActionModeCallback callback = owner.pendingDestroyCallback;
         // The destroy callback runs at most once, because both pending fields are cleared after
         // it fires.
         if (callback != null) {
            callback.onDestroyActionMode(owner.pendingDestroyMode);
            owner.pendingDestroyMode = null;
            owner.pendingDestroyCallback = null;
         }

         ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
         if (overlayLayout != null) {
            WeakHashMap views = ViewRegistry.views;
            // Asks the overlay layout to apply window insets again once the container is gone.
            InsetsHelper.requestApplyInsets(overlayLayout);
         }
         break;
      default:
         // Drops the finished animation reference and requests a fresh layout of the container.
         owner.currentAnimation = null;
         owner.containerView.requestLayout();
      }

   }
}
