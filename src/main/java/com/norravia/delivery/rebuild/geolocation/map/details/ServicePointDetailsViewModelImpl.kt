/*
 * Drives the service point details screen by moving one state flow from Initial through Loading to
 * Details or Failure, and then to Confirmed. The picker parameters are read from the saved state,
 * and the tracking functions, operator and fetcher are all built from them at construction. init
 * shows a previously selected point at once. fetchServicePointDetails stores the id so that retry
 * can repeat the request. The request runs in the injected scope, which is also handed to
 * ViewModel as a closeable so it is closed when the ViewModel is cleared.
 */
package com.norravia.delivery.rebuild.geolocation.map.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.DeliveryOperator
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPoint
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPointFactory
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class ServicePointDetailsViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    trackEventFactory: TrackEventFactory,
    trackEventWithTouchPointFactory: TrackEventWithTouchPointFactory,
    fetchServicePointDetailsFactory: FetchServicePointDetailsFactory,
    private val coroutineScope: CloseableCoroutineScope,
    private val formatOpenHours: FormatOpenHours
) : ViewModel(coroutineScope as AutoCloseable), ServicePointDetailsViewModel {

    /**
     * requireNotNull throws IllegalArgumentException when the argument under this key is missing,
     * so the screen cannot be built without picker parameters.
     */
    private val params = requireNotNull(savedStateHandle.get<PointPickerGeoSearchParams>("arg_point_picker_params"))
    /**
     * Null when no operator id is given or no operator matches it; the details label then falls
     * back to an empty string.
     */
    private val deliveryOperator: DeliveryOperator? = params.deliveryOperatorId?.let { DeliveryOperator.findOperatorOrNull(it) }
    private val trackingEvents: TrackingEvents = params.trackingSpec.events
    private val trackEvent: TrackEvent = trackEventFactory(params.trackingSpec)
    private val trackEventWithTouchPoint: TrackEventWithTouchPoint = trackEventWithTouchPointFactory(params.trackingSpec)
    private val fetchServicePointDetails: FetchServicePointDetails = fetchServicePointDetailsFactory(params.flow)

    override val state: MutableStateFlow<ServicePointDetailsState> = MutableStateFlow(ServicePointDetailsState.Initial)

    override fun init() {
        val servicePoint = params.previouslySelectedServicePoint
        // Without a prefilled point nothing is tracked and the state stays Initial until a fetch
        // is started.
        if (servicePoint != null) {
            trackEvent(trackingEvents.searchPrefilled)
            state.update { servicePointDetails(servicePoint) }
        }
    }

    override fun confirmServicePoint() {
        trackEventWithTouchPoint(
            params.trackingSpec.events.detailsEvents.pointConfirmation,
            params.trackingSpec.events.mapTouchPoint
        )
        state.update {
            // Confirming is only valid from Details; in any other state require throws out of
            // update and the state is left unchanged.
            require(it is ServicePointDetailsState.Details)
            ServicePointDetailsState.Confirmed(it.servicePoint)
        }
    }

    override fun onDismiss() {
        trackEvent(params.trackingSpec.events.detailsEvents.detailsClosed)
    }

    private fun fetchDetails(servicePointId: String) {
        // Loading is set synchronously, before the coroutine starts, so the screen shows progress
        // at once.
        state.update { ServicePointDetailsState.Loading }
        coroutineScope.launch {
            // Fetches again if the state changed while the request was running
            while (true) {
                // compareAndSet stores the result only if the state still equals this snapshot;
                // otherwise the loop requests again rather than overwriting a newer state.
                val currentState = state.value
                val details = fetchServicePointDetails(servicePointId, params.fulfillmentId)
                // Any failed result becomes Failure, from which retry restarts the request.
                val newState = details
                    .map { servicePointDetails(it) }
                    .getOrElse { ServicePointDetailsState.Failure }

                if (state.compareAndSet(currentState, newState)) break
            }
        }
    }

    override fun retry() {
        fetchDetails(servicePointId)
    }

    /**
     * Set by fetchServicePointDetails so retry reuses the last requested id; it is empty until the
     * first fetch.
     */
    private var servicePointId: String = ""

    override fun fetchServicePointDetails(servicePointId: String) {
        this.servicePointId = servicePointId
        fetchDetails(servicePointId)
    }

    private fun formatOpenHours(servicePoint: ServicePoint): String =
        formatOpenHours(servicePoint.open24by7, servicePoint.openingHours)

    private fun servicePointDetails(servicePoint: ServicePoint) =
        ServicePointDetailsState.Details(
            servicePoint,
            deliveryOperator?.getOperatorLabelWithSuffix(servicePoint.idValue) ?: "",
            formatOpenHours(servicePoint)
        )
}
