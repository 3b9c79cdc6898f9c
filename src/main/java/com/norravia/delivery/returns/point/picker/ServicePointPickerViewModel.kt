/*
 * Backs a service point picker: it loads map items for the fulfillment id taken from saved state,
 * and it loads nearby points each time the autocomplete address changes. The constructor starts
 * the map load, seeds the address from a previously selected point or a prefilled address, and
 * then observes that address until onCleared removes the observer. Nearby results are cached so
 * that a tapped list entry can be resolved by id into selectedServicePoint. All results reach the
 * LiveData fields through postValue from the io dispatcher.
 */
package com.norravia.delivery.returns.point.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.domain.ViewState
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.getAddressName
import com.norravia.delivery.returns.point.ReturnsMapItem
import com.norravia.delivery.returns.point.ReturnsMapItemsUseCase
import com.norravia.delivery.returns.point.picker.list.ReturnsNearByPoint
import com.norravia.delivery.returns.point.picker.list.ReturnsNearByPointsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ServicePointPickerViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val returnsMapItemsUseCase: ReturnsMapItemsUseCase,
    private val nearByPointsUseCase: ReturnsNearByPointsUseCase,
    private val locale: Locale
) : ViewModel() {

    companion object {
        const val TRACK_PAGE_VIEWS = "track_page_views"
    }

    /**
     * Page view flags that callers read and set; nothing in this class changes them.
     */
    var isListPageTracked = false
    var isMapPageTracked = false

    val autocompleteAddress = MutableLiveData<FocusAddress?>()
    val selectedServicePoint = MutableLiveData<ServicePointDetailed?>()
    /**
     * Defaults to true when saved state has no TRACK_PAGE_VIEWS entry.
     */
    val canTrackPageViews: Boolean = stateHandle.get<Boolean>(TRACK_PAGE_VIEWS) ?: true

    private val _pointsLiveData = MutableLiveData<ViewState<List<ReturnsMapItem>>>()
    val pointsLiveData: LiveData<ViewState<List<ReturnsMapItem>>> get() = _pointsLiveData

    val operatorLoadingError = MutableLiveData<SingleOperatorException>()

    private val _nearByPointsLiveData =
        MutableLiveData<ViewState<List<ServicePointDetailed>>>(ViewState.Empty)
    val nearByPointsLiveData: LiveData<ViewState<List<ServicePointDetailed>>>
        get() = _nearByPointsLiveData

    /**
     * Holds the last non-empty nearby result. Io coroutines write it and selection reads it, so
     * both sides lock on the list itself.
     */
    private val nearByServicePoint = arrayListOf<ServicePointDetailed>()

    /**
     * Construction throws IllegalStateException if saved state lacks this params entry.
     */
    val params =
        checkNotNull<ReturnsServicePointParams>(stateHandle["returns_service_point_params"])

    // Must be initialized before the init block registers it
    private val autocompleteAddressObserver =
        Observer<FocusAddress?> { fetchNearbyServicePoints(it) }

    init {
        fetchPointsOfService()
        initAutocompleteAddress()
        // The seed address is posted, not set, so this observer can still receive it once it is
        // delivered, which starts the first nearby fetch.
        autocompleteAddress.observeForever(autocompleteAddressObserver)
    }

    private fun initAutocompleteAddress() {
        // A previously selected point takes precedence over the prefilled address. With neither,
        // nothing is posted and no nearby fetch starts until the address changes.
        if (params.previouslySelectedServicePoint != null) {
            autocompleteAddress.postValue(
                FocusAddress(
                    getAddressName(params.previouslySelectedServicePoint.attributes.address, locale),
                    LatLng(
                        params.previouslySelectedServicePoint.attributes.coordinates.latitude,
                        params.previouslySelectedServicePoint.attributes.coordinates.longitude
                    )
                )
            )
        } else if (params.prefilledAddress != null) {
            autocompleteAddress.postValue(params.prefilledAddress)
        }
    }

    /**
     * Only ids in the cached nearby list resolve; an unknown id posts nothing.
     */
    fun nearByPointSelected(nearByPoint: ReturnsNearByPoint) {
        synchronized(nearByServicePoint) {
            nearByServicePoint.firstOrNull { it.id == nearByPoint.id }
        }?.let {
            selectedServicePoint.postValue(it)
        }
    }

    override fun onCleared() {
        // observeForever is not bound to a lifecycle, so without this removal the observer would
        // stay attached to the LiveData.
        autocompleteAddress.removeObserver(autocompleteAddressObserver)
        super.onCleared()
    }

    private fun fetchPointsOfService() {
        viewModelScope.launch(dispatchers.io) {
            _pointsLiveData.postValue(ViewState.Loading)
            var operatorLoadingFailure = false
            // A failing use case yields an empty list and sets the flag, so any failure is
            // reported through the operator branch below.
            val list = runCatching {
                returnsMapItemsUseCase.run(params.fulfillmentId)
            }.onFailure {
                operatorLoadingFailure = true
            }.getOrDefault(listOf())
            // The failure flag wins over the empty check.
            if (operatorLoadingFailure) {
                operatorLoadingError.postValue(SingleOperatorException())
                // The map state still reports Success with the empty default list, so the failure
                // shows only through operatorLoadingError.
                _pointsLiveData.postValue(ViewState.Success(list))
            } else if (list.isEmpty()) {
                // A use case that succeeds with zero items ends here as Error("No map items"), not
                // as Success.
                _pointsLiveData.postValue(ViewState.Error(Exception("No map items")))
            } else {
                _pointsLiveData.postValue(ViewState.Success(list))
            }
        }
    }

    fun fetchNearbyServicePoints(center: FocusAddress?) {
        // A null address from the observer starts no request.
        center ?: return
        // Overlapping fetches are not cancelled, so whichever finishes last sets the final state.
        viewModelScope.launch(dispatchers.io) {
            _nearByPointsLiveData.postValue(ViewState.Loading)
            val result = nearByPointsUseCase.run(
                params.fulfillmentId,
                center.coordinates.latitude,
                center.coordinates.longitude
            )
            result.fold(
                onSuccess = {
                    if (it.isEmpty()) {
                        // An empty result leaves the cache holding the previous points, so an id
                        // from an older list can still be selected.
                        _nearByPointsLiveData.postValue(ViewState.Empty)
                    } else {
                        synchronized(nearByServicePoint) {
                            nearByServicePoint.clear()
                            nearByServicePoint.addAll(it)
                        }
                        _nearByPointsLiveData.postValue(ViewState.Success(it))
                    }
                },
                onFailure = {
                    _nearByPointsLiveData.postValue(ViewState.Error(it))
                }
            )
        }
    }
}
