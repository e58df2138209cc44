/*
 * Pairs a SearchView with a fixed mode code so that one SearchView operation can be posted as a
 * Runnable. run chooses the operation from mode each time it executes.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class SearchViewAction implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewAction(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                SearchView.h(searchView);
                return;
            case 1:
                SearchView.g(searchView);
                return;
            case 2:
                SearchView.k(searchView);
                return;
            case 3:
                searchView.show();
                return;
            // Any mode outside 0 to 3, such as 4 or -1, lands here and requests focus, showing the
            // keyboard if needed.
            default:
                searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
