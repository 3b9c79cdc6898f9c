/*
 * Reacts to a location permission answer on the view model. A grant logs an event, clears the
 * stored denial and invalidates the current paging source so the feed reloads. A denial logs an
 * event and stores the denial.
 */
package com.norravia.homefeed

import kotlinx.coroutines.CoroutineScope

internal class HomeFeedViewModelLocationPermissionResult(
    private val granted: Boolean,
    private val viewModel: HomeFeedViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(granted){
            viewModel.tracker.event("gps_accepted")
            viewModel.locationPermissionHelper.removeDeniedLocationPermissions()
            // Reload the feed so it can use the newly granted location
            viewModel.currentPagingSourceFactory.invalidate()
        } else {
            viewModel.tracker.event("gps_denied")
            viewModel.locationPermissionHelper.saveDeniedLocationPermissions()
        }
    }
}
