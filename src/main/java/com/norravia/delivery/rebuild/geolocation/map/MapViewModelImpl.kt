/*
 * Drives the map screen's state: construction reads the picker parameters, picks a fetcher for
 * their flow and seeds a MapState, while init and retry mark the state loading and fetch in the
 * injected scope, then apply the points or a failure; selections change state only through
 * MapState's own transition methods.
 */
package com.norravia.delivery.rebuild.geolocation.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEvent
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingEvents

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    fetchServicePointsFactory: FetchServicePointsFactory,
    trackEventFactory: TrackEventFactory,
    private val coroutineScope: CloseableCoroutineScope
) : ViewModel(coroutineScope as AutoCloseable), MapViewModel {

    /**
     * Throws if the argument is absent, so the view model cannot exist without parameters.
     */
    private val params: PointPickerGeoSearchParams =
        requireNotNull(savedStateHandle.get<PointPickerGeoSearchParams>("arg_point_picker_params"))
    private val fetchServicePoints: FetchServicePoints = fetchServicePointsFactory(params.flow)
    private val trackingEvents: TrackingEvents = params.trackingSpec.events
    /**
     * Lazy, so the tracker is only built on the first point selection.
     */
    private val trackEvent: TrackEvent by lazy { trackEventFactory(params.trackingSpec) }

    override val state: MutableStateFlow<MapState> = MutableStateFlow(
        MapState.Initial(
            locationBounds = params.locationBounds,
            selectedServicePoint = params.previouslySelectedServicePoint
        )
    )

    override fun clearSelection() {
        state.update { currentState ->
            currentState.clearSelection()
        }
    }

    override fun init() {
        // init and retry share one path, and each call launches a new fetch.
        fetchPoints()
    }

    override fun retry() {
        fetchPoints()
    }

    override fun selectAddress(address: Address) {
        state.update { currentState ->
            currentState.selectAddress(address)
        }
    }

    override fun selectServicePoint(servicePoint: ServicePoint) {
        // Tracked before the state change, on every call, including reselecting the same point.
        trackEvent(trackingEvents.mapEvents.mapPointSelected)
        state.update { currentState ->
            currentState.selectPoint(servicePoint)
        }
    }

    private fun fetchPoints() {
        // Set synchronously, so loading is visible before the fetch coroutine starts.
        state.update { currentState ->
            currentState.loading()
        }
        // The scope is passed to ViewModel as a closeable, so it is closed when the view model is
        // cleared.
        coroutineScope.launch {
            val result = fetchServicePoints(
                FetchServicePointsParams(
                    params = params
                )
            )
            // No exception means success, so getOrThrow cannot throw here; on failure the
            // exception itself is dropped and only the state changes.
            if (result.exceptionOrNull() == null) {
                handleServicePoints(result.getOrThrow())
            } else {
                handleFailure()
            }
        }
    }

    private fun handleFailure() {
        state.update { currentState ->
            currentState.failure()
        }
    }

    private fun handleServicePoints(servicePoints: List<ServicePoint>) {
        state.update { currentState ->
            currentState.servicePoints(servicePoints)
        }
    }

}
