/*
 * Two paging states: idle, or fetching the next page.
 */
package unnamed

/** Whether a list's next page is loading (its loading row shows) or not. */
enum class LoadMoreState {
    IDLE,
    LOADING_MORE
}
