package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dialogs.DialogUtils;
import solmenia.app.allcast.ui.fragment.audio.AudioViewPagerFragment;
import tv.screen.cast.mirror.R;

import java.util.Map;

/**
 * The app's branches of the first commit's merged callback (the library branches stay in
 * src/unbuilt): kind 1 is a BaseFragment's permission result, and the tab titles of the music
 * screen.
 */
public final class DispatchCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public DispatchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> map) {
        BaseFragment baseFragment = (BaseFragment) this.target;
        boolean z = false;
        // The request counts as granted if any one entry is true; an empty map counts as
        // denied.
        for (Object entry : map.entrySet()) {
            if (((Boolean) ((Map.Entry) entry).getValue()).booleanValue()) {
                z = true;
            }
        }
        if (!z) {
            // The callback hears false before any dialog is shown.
            baseFragment.getPermissionCallback().invoke(Boolean.FALSE);
            String[] strArr = baseFragment.permissionRequests;
            int length = strArr.length;
            // The first permission for which shouldShowRationale is false picks the dialog
            // with a cancel label, whose OK opens the app's settings.
            for (int i = 0; i < length; i++) {
                String str2 = strArr[i];
                if (!ActivityCompat.shouldShowRequestPermissionRationale(baseFragment.requireActivity(), str2)) {
                    Context contextRequireContext = baseFragment.requireContext();
                    String string = baseFragment.getString(R.string.title_request_permisions);
                    String string2 = baseFragment.getString(R.string.message_request_permissions);
                    String string3 = baseFragment.getString(R.string.label_ok);
                    DialogUtils.showConfirmDialog(contextRequireContext, string, string2, string3, baseFragment.getString(R.string.label_cancel), (dialog, which) -> {
                        // Opens this app's page in the system app settings.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + baseFragment.requireActivity().getPackageName()));
                        baseFragment.requireContext().startActivity(intent);
                    });
                    return;
                }
            }
            // Reached only when every permission should show a rationale; this dialog has
            // no cancel label and asks for the same permissions again.
            Context contextRequireContext2 = baseFragment.requireContext();
            String string5 = baseFragment.getString(R.string.title_request_permisions);
            String string6 = baseFragment.getString(R.string.message_request_permissions);
            String string7 = baseFragment.getString(R.string.label_ok);
            DialogUtils.showConfirmDialog(contextRequireContext2, string5, string6, string7, null, (dialog, which) -> baseFragment.requestPermissions(strArr));
            return;
        }
        baseFragment.getPermissionCallback().invoke(Boolean.TRUE);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        AudioViewPagerFragment audioViewPagerFragment = (AudioViewPagerFragment) this.target;
        // Tab 0 shows all songs, tab 1 the albums and any other position (2) the artists.
        if (i == 0) {
            tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.text_folders));
        } else if (i != 1) {
            tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.text_none));
        } else {
            tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.text_favorites));
        }
    }
}
