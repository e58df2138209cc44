/*
 * Looks up each view of the home layout once, in the constructor, by id under the given root, and
 * exposes them as final fields. inflate returns whatever binding DataBindingUtil maps to
 * fragment_home, cast to this type.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/** Binding of layout/fragment_home (hand-written, see HandWrittenBinding). */
public class FragmentHomeBinding extends HandWrittenBinding {
    public final Button buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive;
    public final Button buttonSix, buttonSeven, buttonEight, buttonNine, buttonTen;
    public final Button helpButton;
    public final TextView statusText;
    public final View sectionOne, sectionTwo, sectionThree;

    /**
     * root must be the inflated home view: every lookup searches only its tree, and a field whose
     * id is absent there is null, as findViewById returns null in that case.
     */
    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        buttonOne = root.findViewById(R.id.button_one);
        buttonTwo = root.findViewById(R.id.button_two);
        buttonThree = root.findViewById(R.id.button_three);
        buttonFour = root.findViewById(R.id.button_four);
        buttonFive = root.findViewById(R.id.button_five);
        buttonSix = root.findViewById(R.id.button_six);
        buttonSeven = root.findViewById(R.id.button_seven);
        buttonEight = root.findViewById(R.id.button_eight);
        buttonNine = root.findViewById(R.id.button_nine);
        buttonTen = root.findViewById(R.id.button_ten);
        helpButton = root.findViewById(R.id.help_button);
        statusText = root.findViewById(R.id.status_text);
        sectionOne = root.findViewById(R.id.section_one);
        sectionTwo = root.findViewById(R.id.section_two);
        sectionThree = root.findViewById(R.id.section_three);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent follows LayoutInflater: true adds the new root to parent at once, and
        // false only uses parent for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attachToParent);
    }
}
