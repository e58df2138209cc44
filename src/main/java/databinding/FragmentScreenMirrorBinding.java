/*
 * Holds the screen-mirror screen's views, found by id in the constructor, and fills in the web
 * address text once at that moment. inflate goes through DataBindingUtil, which reaches
 * DataBinderMapperImpl and so builds this class on the inflated root. The address is never
 * refreshed afterwards, so a network change after inflation leaves the old text on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import tv.screen.cast.mirror.R;
import unnamed.NetworkUtils;
import unnamed.WebServer;

/**
 * Binding of layout/fragment_screen_mirror (hand-written, see HandWrittenBinding). The web address
 * line is the layout's one bound value: the phone's address on the web mirror's port.
 */
public class FragmentScreenMirrorBinding extends HandWrittenBinding {
    public final Button btnStart, btnInfo, btnAction;
    public final RadioGroup radioGroup;
    public final RadioButton radioDirect, radioWeb, radioMiracast;
    public final EditText edittextInput;
    public final View layoutSegmented, layoutConnectInfo, layoutWebAddress, layoutDirectHint;
    public final TextView textSteps, textWebAddress;

    public FragmentScreenMirrorBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnStart = root.findViewById(R.id.btn_start);
        btnInfo = root.findViewById(R.id.btn_info);
        btnAction = root.findViewById(R.id.btn_action);
        radioGroup = root.findViewById(R.id.radio_group);
        radioDirect = root.findViewById(R.id.radio_direct);
        radioWeb = root.findViewById(R.id.radio_web);
        radioMiracast = root.findViewById(R.id.radio_miracast);
        edittextInput = root.findViewById(R.id.edittext_input);
        layoutSegmented = root.findViewById(R.id.layout_segmented);
        layoutConnectInfo = root.findViewById(R.id.layout_connect_info);
        layoutWebAddress = root.findViewById(R.id.layout_web_address);
        layoutDirectHint = root.findViewById(R.id.layout_direct_hint);
        textSteps = root.findViewById(R.id.text_steps);
        textWebAddress = root.findViewById(R.id.text_web_address);
        textWebAddress.setText("http://" + NetworkUtils.getLocalIpAddress() + ":" + WebServer.PORT);
    }

    public static FragmentScreenMirrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding DataBinderMapperImpl makes for this layout. The layout's root must
        // carry the tag that mapper checks.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_screen_mirror, parent, attachToParent);
    }
}
