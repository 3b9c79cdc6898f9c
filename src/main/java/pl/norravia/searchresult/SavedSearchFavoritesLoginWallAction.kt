/*
 * Exposes the fragment's login wall as a no-argument callback, behaving exactly like
 * DefaultFavoritesLoginWallAction.
 */
package pl.norravia.searchresult

internal class SavedSearchFavoritesLoginWallAction(private val receiver: SearchResultFragment) : () -> Unit {
    override operator fun invoke() {
        receiver.showLoginWall()
    }
}
