/*
 * Exposes the fragment's login wall as a no-argument callback for favorites.
 */
package pl.norravia.searchresult

internal class DefaultFavoritesLoginWallAction(private val receiver: SearchResultFragment) : () -> Unit {
    override operator fun invoke() {
        receiver.showLoginWall()
    }
}
