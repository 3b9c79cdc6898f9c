/*
 * Function object that forwards each call to the fragment's search-input click handler.
 */
package pl.norravia.searchresult

internal class OnSearchInputClickedReference(
    private val receiver: SearchResultFragment,
) : (() -> Unit) {
    override fun invoke() = receiver.onSearchInputClicked()
}
