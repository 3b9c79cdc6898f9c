/*
 * Toggles favorite for the view model's current job ad, which is read when the callback runs
 * rather than when it is built.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewToggleFavoriteAction(
    private val fragment: JobAdFragment
) : () -> Unit {

    override fun invoke() {
        fragment.jobAdViewModel.toggleFavoriteAd(fragment.jobAdViewModel.jobAd)
    }
}
