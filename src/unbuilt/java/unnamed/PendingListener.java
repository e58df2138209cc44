/*
 * A single-argument callback bound to a MainActivity, whose behavior is fixed by the what code
 * given at construction. Codes 0 and 1 post a ShowDialogRunnable that carries the Boolean argument
 * and that same code to the UI thread. Code 2 posts an ActivityTaskRunnable with 4 and ignores the
 * argument. Any other code treats the argument as a pairing type and shows the matching prompt
 * dialog. Every path returns UnitValue.instance.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import com.connectsdk.service.DeviceService;

import solmenia.app.allcast.ui.activity.MainActivity;

import java.util.ArrayList;

public final class PendingListener implements SingleArgFunction {
    public final int what;
    public final MainActivity activity;

    public PendingListener(MainActivity mainActivity, int i)
    {
        what = i;
        activity = mainActivity;
    }

    @Override
    public final Object invoke(Object v)
    {
        UnitValue unit = UnitValue.instance;
        MainActivity activity = this.activity;
        switch (what) {
            case 0: {
                Boolean visible = (Boolean) v;
                ArrayList list = MainActivity.itemList;
                // runOnUiThread runs the runnable at once when already on the UI thread and queues
                // it otherwise, so invoke may return before the dialog changes.
                activity.runOnUiThread(new ShowDialogRunnable(activity, visible, 0));
                return unit;
            }
            case 1: {
                Boolean visible = (Boolean) v;
                ArrayList list = MainActivity.itemList;
                activity.runOnUiThread(new ShowDialogRunnable(activity, visible, 1));
                return unit;
            }
            case 2: {
                Boolean visible = (Boolean) v;
                ArrayList list = MainActivity.itemList;
                activity.runOnUiThread(new ActivityTaskRunnable(activity, 4));
                return unit;
            }
            default: {
                // Unlike codes 0 to 2, this branch works on the dialogs in place, without
                // runOnUiThread.
                DeviceService.PairingType pairingType = (DeviceService.PairingType) v;
                ArrayList list = MainActivity.itemList;
                // getClass only forces a NullPointerException on a null pairing type before
                // ordinal is read.
                pairingType.getClass();
                // The ordinal is translated through the switch-map table, and only results 1, 2
                // and 3 do anything; any other result returns with no dialog shown.
                int i2 = PairingTypeSwitchMap.$SwitchMap$com$connectsdk$service$DeviceService$PairingType[pairingType.ordinal()];
                switch (i2) {
                    case 1:
                        Log.d("2ndScreenAPP", "First Screen");
                        // show comes before getButton because an AlertDialog's buttons are
                        // available only once it has been created, which show triggers; each step
                        // is skipped when the dialog field is null.
                        Dialog dialog = activity.firstScreenDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                        AlertDialog alertDialog = activity.firstScreenDialog;
                        if (alertDialog != null) {
                            TextView negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            if (negativeButton != null) {
                                negativeButton.setTextColor(activity.getColor(R.color.cyan_A400));
                            }
                        }
                        AlertDialog alertDialog2 = activity.firstScreenDialog;
                        if (alertDialog2 != null) {
                            TextView positiveButton = alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                            if (positiveButton != null) {
                                positiveButton.setTextColor(activity.getColor(R.color.cyan_A400));
                            }
                            break;
                        }
                        break;
                    // Results 2 and 3 share the pin-code prompt, whose buttons are tinted the same
                    // way as the first-screen dialog's.
                    case 2:
                    case 3:
                        Log.d("2ndScreenAPP", "Pin Code");
                        Dialog dialog2 = activity.pinCodeDialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                        AlertDialog dialog2_asAlert = activity.pinCodeDialog;
                        if (dialog2_asAlert != null) {
                            TextView negativeButton = dialog2_asAlert.getButton(DialogInterface.BUTTON_NEGATIVE);
                            if (negativeButton != null) {
                                negativeButton.setTextColor(activity.getColor(R.color.cyan_A400));
                            }
                        }
                        AlertDialog dialog3_asAlert = activity.pinCodeDialog;
                        if (dialog3_asAlert != null) {
                            TextView positiveButton = dialog3_asAlert.getButton(DialogInterface.BUTTON_POSITIVE);
                            if (positiveButton != null) {
                                positiveButton.setTextColor(activity.getColor(R.color.cyan_A400));
                            }
                            break;
                        }
                        break;
                }
                return unit;
            }
        }
    }
}
