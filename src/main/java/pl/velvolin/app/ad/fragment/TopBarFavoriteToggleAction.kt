/*
 * Toggles whether the ad is observed and tracks the matching favorite event.
 */
package pl.velvolin.app.ad.fragment

internal class TopBarFavoriteToggleAction(
    private val fragment: AdFragment
) : Function0<Unit> {
    override fun invoke() {
        // The observed state is read before toggling, so an observed ad logs a delete and an
        // unobserved one logs a click.
        if (fragment.adViewModel.isAdObserved.value) {
            fragment.trackerHelper.eventFavoriteAdDelete()
        } else {
            fragment.trackerHelper.eventFavoriteAdClick()
        }
        fragment.adViewModel.toggleObservedAd()
    }
}
