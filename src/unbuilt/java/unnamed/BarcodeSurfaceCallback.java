/*
 * Keeps a BarcodeView's stored preview surface size in step with SurfaceHolder callbacks: each
 * change records the new width and height and refreshes the preview, and destruction clears the
 * size.
 */
package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeSurfaceCallback implements SurfaceHolder.Callback {
   public final BarcodeView barcodeView;

   public BarcodeSurfaceCallback(BarcodeView barcodeView) {
      this.barcodeView = barcodeView;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      // A null holder only logs a warning and leaves the stored size unchanged.
      if (holder == null) {
         int state = BarcodeViewController.STATE;
         Log.e("pq", "*** WARNING *** surfaceChanged() gave us a null surface!");
      } else {
         ViewportSize size = new ViewportSize(width, height);
         BarcodeViewController controller = this.barcodeView;
         controller.surfaceSize = size;
         // The size is stored before updatePreview so that the refresh sees the new dimensions.
         controller.updatePreview();
      }

   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      // Creation sets nothing, so a size exists only between surfaceChanged and this reset to
      // null.
      this.barcodeView.surfaceSize = null;
   }
}
