/*
 * Contract for callbacks on page scroll state changes and in-progress scroll offsets.
 */
package unnamed;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
