package com.norravia.delivery.rebuild.geolocation.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.CalculateDistanceInMeters
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPoint
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPointFactory
import com.norravia.delivery.rebuild.geolocation.ui.PointPickerTab
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingEvents
import com.norravia.delivery.rebuild.toNearbyPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The list tab: service points near the searched address, nearest first, each formatted as a
 * [NearbyPoint]. Choosing a row selects its service point.
 */
@HiltViewModel
class ListViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    trackEventFactory: TrackEventFactory,
    trackEventWithTouchPointFactory: TrackEventWithTouchPointFactory,
    fetchNearbyServicePointsFactory: FetchNearbyServicePointsFactory,
    private val coroutineScope: CloseableCoroutineScope,
    private val formatOpenHours: FormatOpenHours,
    private val calculateDistanceInMeters: CalculateDistanceInMeters,
) : ViewModel(coroutineScope as AutoCloseable), ListViewModel {

    private val params: PointPickerGeoSearchParams =
        requireNotNull(savedStateHandle.get<PointPickerGeoSearchParams>("arg_point_picker_params"))
    private val fetchNearbyServicePoints: FetchNearbyServicePoints = fetchNearbyServicePointsFactory(params.flow)
    private val trackingEvents: TrackingEvents = params.trackingSpec.events
    private val trackEvent: TrackEvent = trackEventFactory(params.trackingSpec)
    private val trackEventWithTouchPoint: TrackEventWithTouchPoint = trackEventWithTouchPointFactory(params.trackingSpec)

    private var fetchJob: Job? = null

    override val state: MutableStateFlow<ListState> = MutableStateFlow(ListState.Initial())

    /**
     * Nothing to load before an address is chosen; the picker passes a restored address through
     * [selectAddress].
     */
    override fun init() = Unit

    /**
     * A new address replaces the list: the running fetch is cancelled and the state goes back to
     * loading for that address.
     */
    override fun selectAddress(address: Address) {
        fetchJob?.cancel()
        state.value = ListState.Loading(address)
        fetchJob = coroutineScope.launch {
            val result = fetchNearbyServicePoints(FetchNearbyServicePointsParams(address, params))
            result.onSuccess { servicePoints ->
                state.update { currentState ->
                    currentState.nearbyPoints(servicePoints.sortedBy { distanceTo(it, address) }) { points ->
                        points.map { it.toNearbyPoint(address, formatOpenHours, calculateDistanceInMeters) }
                    }
                }
            }.onFailure { error ->
                state.update { currentState -> currentState.copy(error = error) }
            }
        }
    }

    /**
     * The rows are built from the service points in the same order, so the row's position gives its
     * point; a row that is no longer shown is ignored.
     */
    override fun selectNearbyPoint(nearbyPoint: NearbyPoint) {
        val currentState = state.value
        val index = currentState.nearbyPoints?.indexOf(nearbyPoint) ?: -1
        val servicePoint = currentState.servicePoints?.getOrNull(index) ?: return
        trackEvent(trackingEvents.listEvents.listPointSelected)
        trackEventWithTouchPoint(trackingEvents.listEvents.listPointConfirmation, PointPickerTab.List.tabName)
        state.update { it.copy(selectedServicePoint = servicePoint) }
    }

    private fun distanceTo(servicePoint: com.norravia.delivery.rebuild.publicApi.ServicePoint, address: Address): Float =
        calculateDistanceInMeters(servicePoint.coordinates, address.coordinates)
}
