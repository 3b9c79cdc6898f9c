/*
 * Shows delivery service points for picking: map items for each delivery operator and a list of
 * points near a focus address, each published as a ViewState through LiveData. On creation it
 * starts the map-item load, seeds the focus address from the earlier pick or a prefilled address,
 * then observes that address forever. Every new address starts a nearby search whose non-empty
 * result is cached so a tapped list entry can be resolved to its full ServicePoint. Loads run on
 * the IO dispatcher and publish with postValue.
 */
package com.norravia.delivery.pl.impl.ui.point.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.getAddressName
import com.norravia.delivery.pl.impl.domain.usecases.COD
import com.norravia.delivery.pl.impl.domain.usecases.MapItemsUseCase
import com.norravia.delivery.pl.impl.extensions.pmap
import com.norravia.delivery.pl.impl.ui.point.MapItem
import com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPoint
import com.norravia.delivery.pl.impl.ui.point.picker.list.NearByPointsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
internal class ServicePointPickerViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val mapItemsUseCase: MapItemsUseCase,
    private val nearByPointsUseCase: NearByPointsUseCase,
    private val locale: Locale
) : ViewModel() {

    var isListPageTracked: Boolean = false
    var isMapPageTracked: Boolean = false

    val autocompleteAddress = MutableLiveData<FocusAddress>()
    val selectedServicePoint = MutableLiveData<ServicePoint>()
    /**
     * Defaults to true when the saved state has no value for this key.
     */
    val canTrackPageViews = stateHandle.get<Boolean>(TRACK_PAGE_VIEWS) ?: true

    private val _pointsLiveData = MutableLiveData<ViewState<List<MapItem>>>()
    val pointsLiveData: LiveData<ViewState<List<MapItem>>> get() = _pointsLiveData

    val operatorLoadingError = MutableLiveData<SingleOperatorException>()

    private val _nearByPointsLiveData = MutableLiveData<ViewState<List<ServicePoint>>>(ViewState.Empty)
    val nearByPointsLiveData: LiveData<ViewState<List<ServicePoint>>> get() = _nearByPointsLiveData

    /**
     * Holds the last non-empty nearby result. It is written on the IO dispatcher and read from
     * nearByPointSelected, so every access locks on this list.
     */
    private val nearByServicePoint = arrayListOf<ServicePoint>()

    private val autocompleteAddressObserver = Observer<FocusAddress> { address ->
        fetchNearbyServicePoints(address)
    }

    /**
     * Throws IllegalStateException when the navigation arguments lack the params, so the view
     * model cannot be built without them.
     */
    val params = checkNotNull(stateHandle.get<ServicePointParams>("service_point_params"))
    /**
     * Sellers and MARKETPAY payments accept any cash-on-delivery setting; for example, a buyer
     * paying another way gets COD.TRUE.
     */
    val cod = when {
        params.isSeller -> COD.ANY
        params.paymentMethod == PaymentMethod.MARKETPAY -> COD.ANY
        else -> COD.TRUE
    }

    init {
        fetchPointsOfService()
        initAutocompleteAddress()
        // Registered after seeding, and the observer still receives the seeded value. Removed in
        // onCleared because observeForever has no lifecycle owner.
        autocompleteAddress.observeForever(autocompleteAddressObserver)
    }

    private fun initAutocompleteAddress() {
        val previouslySelectedServicePoint = params.previouslySelectedServicePoint
        if (previouslySelectedServicePoint != null) {
            val addressName = previouslySelectedServicePoint.address?.getAddressName(locale).orEmpty()
            val latitude = previouslySelectedServicePoint.coordinates.latitude
            val longitude = previouslySelectedServicePoint.coordinates.longitude
            autocompleteAddress.postValue(FocusAddress(addressName, LatLng(latitude, longitude)))
        } else if (params.prefilledAddress != null) {
            autocompleteAddress.postValue(params.prefilledAddress!!)
        }
    }

    fun nearByPointSelected(nearByPoint: NearByPoint) {
        // Resolves the point by id in the cached list; when nothing matches, no selection is
        // posted.
        synchronized(nearByServicePoint) { nearByServicePoint.find { it.id == nearByPoint.id } }?.let { selectedServicePoint.postValue(it) }
    }

    override fun onCleared() {
        autocompleteAddress.removeObserver(autocompleteAddressObserver)
        super.onCleared()
    }

    private fun fetchPointsOfService() = viewModelScope.launch(dispatchers.io) {
        _pointsLiveData.postValue(ViewState.Loading)
        var errorLoadingOperator = false
        // A null operator list means every known DeliveryOperator is queried.
        val operators = params.operators ?: DeliveryOperator.values().map { it.value }
        // runCatching turns one operator's failure into an empty list plus a flag, so the other
        // operators' items still load.
        val data = operators.pmap { operator ->
            runCatching { mapItemsUseCase.run(MapItemsUseCase.Params(!params.isSeller, cod, operator)) }
                .getOrElse {
                    errorLoadingOperator = true
                    listOf()
                }
        }
        when {
            // Tests the per-operator results rather than the flattened items, so operators that
            // all return no items still give Success with an empty list.
            data.isEmpty() -> {
                _pointsLiveData.postValue(ViewState.Error(Exception("No map items")))
            }
            // Partial failure emits a one-off error event and still shows what loaded; with three
            // operators and one failing, the map shows the other two operators' items.
            errorLoadingOperator == true -> {
                operatorLoadingError.postValue(SingleOperatorException())
                _pointsLiveData.postValue(ViewState.Success(data.flatten()))
            }
            else -> {
                _pointsLiveData.postValue(ViewState.Success(data.flatten()))
            }
        }
    }

    fun fetchNearbyServicePoints(center: FocusAddress?) {
        // A null address is ignored and leaves the nearby state unchanged.
        if (center == null) return
        viewModelScope.launch(dispatchers.io) {
            _nearByPointsLiveData.postValue(ViewState.Loading)
            val useCaseParams = NearByPointsUseCase.Params(center.coordinates.latitude, center.coordinates.longitude, params.operators, !params.isSeller, cod)
            nearByPointsUseCase.run(useCaseParams).onSuccess { data ->
                if (data.isEmpty()) {
                    // An empty result keeps the earlier cache, so a tap still resolves against the
                    // last shown points.
                    _nearByPointsLiveData.postValue(ViewState.Empty)
                } else {
                    synchronized(nearByServicePoint) {
                        nearByServicePoint.clear()
                        nearByServicePoint.addAll(data)
                    }
                    _nearByPointsLiveData.postValue(ViewState.Success(data))
                }
            }.onFailure { throwable ->
                _nearByPointsLiveData.postValue(ViewState.Error(throwable))
            }
        }
    }

    companion object {
        const val TRACK_PAGE_VIEWS: String = "track_page_views"
    }
}
