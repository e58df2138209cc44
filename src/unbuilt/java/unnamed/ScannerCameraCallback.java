/*
 * Camera state listener bound to the jr it was built with. Closing the camera finishes jr's a only
 * when jr's k flag is set. An error fetches a localized camera-framework message and passes it to
 * jr's b. The ready and preview events do nothing.
 */
package unnamed;

import android.util.Log;

import com.google.zxing.client.android.R;

public final class ScannerCameraCallback implements CameraCallback {
    public final jr activity;

    public ScannerCameraCallback(jr activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraReady() {
    }

    @Override
    public final void onCameraClosed() {
        jr activity;
        boolean closeAndFinish;

        activity = this.activity;
        closeAndFinish = activity.k;

        if (closeAndFinish) {
            String tag;
            tag = "jr";
            Log.d(tag, "Camera closed; finishing activity");
            activity.a.finish();
        }
    }

    @Override
    public final void onCameraError(Exception e) {
        jr activity;
        String msg;

        activity = this.activity;
        // getString here requires jr's a to be a Context with the ZXing resources available.
        msg = activity.a.getString(R.string.zxing_msg_camera_framework_bug);
        activity.b(msg);
    }

    @Override
    public final void onPreviewStarted() {
    }

    @Override
    public final void onPreviewStopped() {
    }
}
