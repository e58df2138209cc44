/*
 * Looks up the images grid once at construction; model is a public field set directly by the
 * screen, and nothing here reads it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/** Binding of layout/fragment_image_online (hand-written, see HandWrittenBinding). */
public class FragmentImageOnlineBinding extends HandWrittenBinding {
    public final RecyclerView imagesRecyclerView;
    public ImageOnlineViewModel model;

    public FragmentImageOnlineBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById gives null when the layout has no view with this id, and the final field
        // keeps that null.
        imagesRecyclerView = root.findViewById(R.id.images_recycler_view);
    }

    public static FragmentImageOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_image_online, parent, attachToParent);
    }
}
