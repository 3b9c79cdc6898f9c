/*
 * Function object that records a sort change click through the fragment's tracker.
 */
package pl.norravia.searchresult

internal class SortChangeClick(
    private val fragment: SearchResultFragment,
) : (() -> Unit) {
    override fun invoke() = fragment.tracker.event("sort_change_click")
}
