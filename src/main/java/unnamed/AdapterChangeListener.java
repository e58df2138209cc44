/*
 * Callback for a ViewPager's adapter swap, receiving the old and the new adapter, either of which
 * may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {

    void onAdapterChanged(@NonNull ViewPager viewPager,
            @Nullable PagerAdapter oldAdapter,
            @Nullable PagerAdapter newAdapter);

}
