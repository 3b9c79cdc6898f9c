/*
 * Handles posting location events by showing or hiding the map in the post-ad fragment and, for a
 * picked location, tracking and applying it. Each event type has its own branch of the when.
 */
package pl.velvolin.fragments.postad

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

import pl.norravia.location.viewmodel.PostingLocationViewModel.LocationEvent
import pl.velvolin.tracker2.extensions.location
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.tracker2.extensions.postingId

internal class LocationEventCollector(
    private val fragment: PostAdFragment
) : FlowCollector<LocationEvent> {
    override suspend fun emit(value: LocationEvent) {
        when (value) {
            is LocationEvent.ShowMap ->
                fragment.showMap(value.latitude, value.longitude, value.radius)

            is LocationEvent.HideMap ->
                fragment.mPostAdFormController.mapContainer.visibility = View.GONE

            is LocationEvent.LocationPicked -> {
                // Comparing with true keeps a null pickedByUser from firing the tracking event, so
                // only user picks are tracked.
                if (value.pickedByUser == true) {
                    fragment.tracker.postingEvent(
                        "posting_location_valid",
                        fragment.isEditing
                    ) {
                        location(value.location)
                        userId()
                        postingId(fragment.postAdTrackingViewModel.postingId)
                    }
                }
                // Location parameters are updated for every pick, whether the user chose it or
                // not, along with the autoLocation flag.
                fragment.updateLocationParamsBaseOnLocationPick(
                    value.location,
                    value.autoLocation
                )
            }
        }
    }
}
