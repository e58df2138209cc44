/*
 * Runs one of the screen-mirror fragment's notification actions, chosen by the branch given at
 * construction. Branch 0 requests the POST_NOTIFICATIONS runtime permission through the fragment's
 * launcher, and every other branch opens the system notification settings screen for this app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import solmenia.app.allcast.ui.fragment.mirror.ScreenMirrorFragment;

public final class ScreenMirrorPermissionAction implements Supplier {
    public final ScreenMirrorFragment fragment;

    public ScreenMirrorPermissionAction(ScreenMirrorFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    public final int branch;

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        final ScreenMirrorFragment owner = this.fragment;
        switch (branch) {
            case 0:
                owner.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                return unit;
            case 1:
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package: URI limits the settings screen to this app's package;
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is not attached.
                intent.setData(Uri.parse("package:" + owner.requireActivity().getPackageName()));
                owner.requireContext().startActivity(intent);
                return unit;

            default:
                Intent intent2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent2.setData(Uri.parse("package:" + owner.requireActivity().getPackageName()));
                owner.requireContext().startActivity(intent2);
                return unit;
        }
    }
}
