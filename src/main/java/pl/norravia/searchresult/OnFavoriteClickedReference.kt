/*
 * Function object that forwards each call to the fragment's favorite-click handler.
 */
package pl.norravia.searchresult

internal class OnFavoriteClickedReference(
    private val receiver: SearchResultFragment,
) : (() -> Unit) {
    override fun invoke() = receiver.onFavoriteClicked()
}
