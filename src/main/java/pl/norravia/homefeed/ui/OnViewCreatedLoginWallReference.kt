/*
 * Adapts the fragment's login wall display into a no-argument function.
 */
package pl.norravia.homefeed.ui

internal class OnViewCreatedLoginWallReference(private val receiver: HomeAdListFragment) :
    Function0<Unit> {
    override fun invoke() {
        return receiver.showLoginWall()
    }
}
