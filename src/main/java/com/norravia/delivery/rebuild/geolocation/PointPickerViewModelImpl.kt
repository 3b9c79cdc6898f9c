/*
 * Keeps the point picker's selected address and current tab, reads its input parameters from saved
 * state and reports tab changes to tracking. The selected address lives in the SavedStateHandle,
 * so writes through selectAddress reappear on the state flow and survive recreation, while the tab
 * is plain in-memory state. Calling init preselects a previously chosen service point.
 */
package com.norravia.delivery.rebuild.geolocation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPageFactory
import com.norravia.delivery.rebuild.geolocation.ui.PointPickerTab
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.internal.format

/**
 * Passing the scope to ViewModel closes it when the ViewModel is cleared.
 */
@HiltViewModel
internal class PointPickerViewModelImpl @Inject constructor(coroutineScope : CloseableCoroutineScope,
                                                            trackEventFactory: TrackEventFactory,
                                                            trackPageFactory: TrackPageFactory,
                                                            private val savedStateHandle: SavedStateHandle,
                                                            private val locale : Locale) : ViewModel(coroutineScope as AutoCloseable), PointPickerViewModel {

    /**
     * Throws if the navigation argument is absent, failing at construction rather than later.
     */
    private val params = requireNotNull(
        savedStateHandle.get<PointPickerGeoSearchParams>("arg_point_picker_params")
    )

    private val trackingSpec = params.trackingSpec

    private val trackEvent = trackEventFactory(params.trackingSpec)
    private val trackPage = trackPageFactory(params.trackingSpec)

    override val flow: Flow
        get() = params.flow

    /**
     * Starts on the first declared tab; not saved, so it resets when the ViewModel is recreated.
     */
    override val currentPage = MutableStateFlow<PointPickerTab>(PointPickerTab.entries.first())

    override val state: StateFlow<Address?> =
        savedStateHandle.getStateFlow<Address?>(ADDRESS, null)

    override fun init() {
        params.previouslySelectedServicePoint?.let { servicePoint ->
            toAddress(servicePoint)?.let {
                selectAddress(it)
            }
        }
    }

    /**
     * Example: street "Main 1" in city "Kraków" gives "Main 1, Kraków, Poland" when the device
     * displays English; the country always comes from the injected locale, not the service point,
     * and a missing address yields ", Poland".
     */
    private fun toAddress(servicePoint: ServicePoint): Address {
        val streetWithCity = buildString {
            servicePoint.address?.let { address -> append(address.street) }
            servicePoint.address?.city?.let { city -> append(", $city") }
            append(", ${locale.displayCountry}")
        }

        return Address(
            streetWithCity,
            Coordinates(servicePoint.coordinates.latitude, servicePoint.coordinates.longitude)
        )
    }

    private fun trackPointPickerPage(tab: PointPickerTab) = when(tab) {
        PointPickerTab.List -> trackPage(trackingSpec.events.listPage)
        PointPickerTab.Map -> trackPage(trackingSpec.events.mapPage)
    }

    private fun trackPointPickerTabSelected(tab: PointPickerTab) {
        // modeClick is a format pattern filled with the tab's name.
        trackEvent(format(trackingSpec.events.modeClick, tab.tabName))
    }

    override fun onTabSelected(tabIndex: Int) {
        // Unknown indices throw IllegalArgumentException; the page is updated before both tracking
        // calls.
        val tab = PointPickerTab.entries.find{it.index == tabIndex} ?: throw IllegalArgumentException("Unknown tab: $tabIndex")

        currentPage.value = tab
        trackPointPickerPage(tab)
        trackPointPickerTabSelected(tab)
    }

    override fun selectAddress(address: Address?) {
        savedStateHandle[ADDRESS] = address
    }

    companion object {
        private const val ADDRESS = "address"
    }
}
