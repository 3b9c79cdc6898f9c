/*
 * Drives a screen for choosing a service point, for delivery or for returns depending on the saved
 * params. On creation it loads all points of service into points. Whenever the focus address
 * changes, it fetches nearby points through a rendezvous channel whose collectLatest consumer
 * cancels stale fetches. Nearby results feed both the sorted nearByPoints state and a locked cache
 * that nearByPointSelected searches to set selectedServicePoint. Tracking calls read the spec from
 * params, touch-point tracking needs currentPage to have set the mode first, and one-off errors go
 * out on the events channel.
 */
package com.norravia.delivery.pointpicker.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.delivery.pointpicker.domain.models.FocusAddress
import com.norravia.delivery.pointpicker.domain.models.MapItem
import com.norravia.delivery.pointpicker.domain.models.toFocusAddress
import com.norravia.delivery.pointpicker.domain.models.toMapItem
import com.norravia.delivery.pointpicker.pub.DeliveryMapItem
import com.norravia.delivery.pointpicker.pub.DeliveryNearbyPoints
import com.norravia.delivery.pointpicker.pub.DeliveryOperatorUnified
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceError
import com.norravia.delivery.pointpicker.pub.ReceivePointOfServiceSuccess
import com.norravia.delivery.pointpicker.pub.ReturnMapItem
import com.norravia.delivery.pointpicker.pub.ReturnsNearbyPoints
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepository
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.pointpicker.pub.findOperator
import com.norravia.delivery.pointpicker.ui.PointPickerFragment.Companion.ServicePointMode
import com.norravia.delivery.pointpicker.ui.list.NearByPoint
import com.norravia.delivery.pointpicker.ui.list.toNearByPoint
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.pointpicker.util.get
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.format

@HiltViewModel
internal class ServicePointPickerViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val openHoursAsStringUsecase: GetOpenHoursAsStringUsecase,
    servicePointRepositorySet: Set<@JvmSuppressWildcards ServicePointRepository>,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * Read from the saved state under "service_point_params"; checkNotNull throws
     * IllegalStateException when the screen was opened without them, so the ViewModel cannot be
     * built.
     */
    val params: ServicePointParams = checkNotNull(stateHandle["service_point_params"])
    val autocompleteAddress: MutableStateFlow<FocusAddress?> = MutableStateFlow(null)
    val selectedServicePoint = MutableStateFlow<ServicePointUnified?>(null)
    /**
     * Set only by currentPage; touchPoint reads it, so any tracking call that uses touchPoint
     * throws UninitializedPropertyAccessException until currentPage has run once.
     */
    private lateinit var currentMode: ServicePointMode

    /**
     * A call with the current mode returns early, so a page view is tracked once per mode change;
     * the mode is still recorded when page tracking is off, because touchPoint needs it.
     */
    fun currentPage(map: ServicePointMode) {
        if (this::currentMode.isInitialized && currentMode == map) return

        currentMode = map
        if (!canTrackPageViews) return
        val event = when(map) {
            ServicePointMode.MAP -> {
                trackingSpec.trackingEvents.mapViewPage
            }
            ServicePointMode.LIST -> {
                trackingSpec.trackingEvents.listViewPage
            }
        }
        tracker.trackPage(event,
            trackingSpec)

    }

    /**
     * A missing key leaves page view tracking on.
     */
    private val canTrackPageViews: Boolean = stateHandle[TRACK_PAGE_VIEWS] ?: true
    /**
     * Chosen from the injected set with the imported get extension, keyed by params.repoType; it
     * must stay declared before deliveryProviders and the init block, which use it during
     * construction.
     */
    val servicePointRepository: ServicePointRepository =
        servicePointRepositorySet[params.repoType]

    /**
     * A previously selected point wins over a prefilled address; with neither, the address stays
     * null and no nearby fetch starts until setAddress supplies one.
     */
    private fun initAutocompleteAddress() {
        when {
            params.previouslySelectedServicePoint != null -> {
                autocompleteAddress.value =  params.previouslySelectedServicePoint!!.toFocusAddress()
            }
            params.prefilledAddress != null -> {
                autocompleteAddress.value =  params.prefilledAddress!!.toFocusAddress()
            }
        }
    }

    /**
     * Eager sharing starts the single operator load at construction; readers see an empty list
     * until it arrives.
     */
    val deliveryProviders: StateFlow<List<DeliveryOperatorUnified>> =
        flow {
            emit(servicePointRepository.getDeliveryOperators())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Re-derived each time the operator list changes, matched against the first operator in
     * params.
     */
    val selectedDeliveryProvider: StateFlow<DeliveryOperatorUnified?> =
        deliveryProviders.map { it.findOperator(params.operators.firstOrNull()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _points = MutableStateFlow<ViewState<List<MapItem>>>(ViewState.Empty)
    val points = _points.asStateFlow()

    /**
     * Buffered so fetchPointsOfService rarely suspends on send; receiveAsFlow hands each event to
     * one collector once.
     */
    private val _events = Channel<ServicePointPickerEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private val _servicePoints = MutableStateFlow<ViewState<List<ServicePointUnified>>>(ViewState.Empty)

    /**
     * A Success that arrives while no address is set maps to null and is dropped, so the previous
     * state stays. Operators are read from deliveryProviders.value at mapping time and are not
     * re-combined later. Points come out by ascending distance, e.g. 2.5 and 0.4 become 0.4 then
     * 2.5.
     */
    val nearByPoints = _servicePoints.mapNotNull { viewState ->
        when (viewState) {
            is ViewState.Success -> {
                autocompleteAddress.value?.let { focusAddress ->
                    viewState.data.map {
                        it.toNearByPoint(deliveryProviders.value, focusAddress, openHoursAsStringUsecase)
                    }.sortedBy { it.distance }.run {
                        ViewState.Success(this)
                    }
                }
            }
            ViewState.Empty -> ViewState.Empty
            is ViewState.Error -> ViewState.Error(viewState.exception)
            ViewState.Loading -> ViewState.Loading
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ViewState.Empty)

    /**
     * Copy of the last non-empty nearby result; it is written on the io dispatcher and read in
     * nearByPointSelected, so both sides lock on the list.
     */
    private val nearByServicePoint: MutableList<ServicePointUnified> = mutableListOf()
    /**
     * Rendezvous: send suspends until the collectLatest consumer takes the address.
     */
    private val loadNearByServicePoints = Channel<FocusAddress>(Channel.RENDEZVOUS)

    /**
     * Runs after every property declared above it, which fetchPointsOfService and both collectors
     * rely on; moving it higher would make them touch uninitialized fields.
     */
    init {
        initAutocompleteAddress()
        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so setting the same address again
            // starts no fetch; retry sends to the channel directly for that case.
            autocompleteAddress.onEach { focusAddress ->
                focusAddress?.let {
                    loadNearByServicePoints.send(focusAddress)
                }
            }.collect()
        }
        // collectLatest drops a running load when a newer address arrives
        viewModelScope.launch {
            loadNearByServicePoints.receiveAsFlow().collectLatest { focusAddress ->
                fetchNearbyServicePoints(focusAddress)
            }
        }
        fetchPointsOfService()
    }

    private fun fetchPointsOfService() {
        viewModelScope.launch(dispatchers.io) {
            _points.value = ViewState.Loading
            // For DELIVERY the request carries the operators, the inverted seller flag and cod;
            // any other type sends only the fulfillment id.
            val baseMapItem = if (params.repoType == ServicePointRepositoryType.DELIVERY)
                DeliveryMapItem(
                    params.operators,
                    !params.isSeller,
                    params.cod
                )
            else ReturnMapItem(params.fulfillmentId.orEmpty())
            // An empty success becomes an Error rather than Empty; a repository error is reported
            // only through OperatorLoadingError on events.
            when(val pointsOfServiceEvent = servicePointRepository.receivePointsOfService(baseMapItem)) {
                is ReceivePointOfServiceSuccess -> {
                    if (pointsOfServiceEvent.items.isEmpty())
                        _points.value = ViewState.Error(Exception("No map items"))
                    else {
                        val mapItems = pointsOfServiceEvent.items.map {
                            it.toMapItem()
                        }
                        _points.value = ViewState.Success(mapItems)
                    }
                }
                is ReceivePointOfServiceError -> {
                    _events.send(ServicePointPickerEvent.OperatorLoadingError)
                }
            }
        }
    }


    private suspend fun fetchNearbyServicePoints(
        focusAddress: FocusAddress
    ) {
        // A fetch asked for while another is Loading returns here; collectLatest cancels the running
        // fetch first, which resets Loading, so a new address is not dropped.
        if (_servicePoints.value is ViewState.Loading) return
        try { withContext(dispatchers.io) {
            _servicePoints.value = ViewState.Loading

            // Same split as the map request, but both variants carry the focus coordinates, and
            // the returns variant also passes the address text.
            val baseParams = if (params.repoType == ServicePointRepositoryType.DELIVERY)
                DeliveryNearbyPoints(
                    focusAddress.coordinates.latitude,
                    focusAddress.coordinates.longitude,
                    params.operators,
                    !params.isSeller,
                    params.cod
                ) else ReturnsNearbyPoints(
                focusAddress.coordinates.latitude,
                focusAddress.coordinates.longitude,
                params.fulfillmentId.orEmpty(),
                focusAddress.address
            )
            // The first lambda gets the point list on success, the second gets the error on
            // failure.
            servicePointRepository.receiveNearbyPoints(
                baseParams
            ).fold({
                if (it.isEmpty()) {
                    _servicePoints.value = ViewState.Empty
                    // Uses touchPoint, so currentMode must already be set.
                    tracker.trackEvent(trackingEvents.searchEmpty,
                        trackingSpec,
                        touchPoint
                    )
                } else {
                    // The cache is filled before Success is published, so a point picked from the
                    // new list can already be found by id.
                    synchronized(nearByServicePoint) {
                        nearByServicePoint.clear()
                        nearByServicePoint.addAll(it)
                    }
                    _servicePoints.value = ViewState.Success(it)
                }
            }, {
                _servicePoints.value = ViewState.Error(it)
            })
        } } catch (e: CancellationException) {
            // Resetting Loading lets the next address pass the guard above; rethrowing keeps
            // cancellation working for collectLatest.
            if (_servicePoints.value is ViewState.Loading) _servicePoints.value = ViewState.Empty
            throw e
        }
    }

    fun nearByPointSelected(nearByPoint: NearByPoint) {
        tracker.trackEvent(trackingEvents.listPointSelected,
            trackingSpec,
            trackingEvents.listViewTouchPoint
        )
        tracker.trackEvent(trackingEvents.listPointConfirmation,
            trackingSpec)
        // Matching is by id; an id missing from the latest cache leaves selectedServicePoint
        // unchanged, though both events have already been tracked.
        synchronized(nearByServicePoint) {
            nearByServicePoint.firstOrNull { it.id == nearByPoint.id }
        }?.let {
            selectedServicePoint.value = it
        }
    }


    fun onAddressClick() {
        tracker.trackEvent(trackingEvents.searchClick,
            trackingSpec,
            touchPoint
        )
    }

    fun onClickBack() {
        tracker.trackEvent(trackingEvents.viewClosed,
            trackingSpec
        )
    }

    fun onTabSelected(tabMode: ServicePointMode) {
        // Nothing is tracked without a template; the mode name is passed in lower case, e.g. LIST
        // as list.
        trackingEvents.modeClick?.let {
            tracker.trackEvent(format(it, tabMode.name.lowercase()),
                trackingSpec
            )
        }
    }

    /**
     * Read from params on every access.
     */
    private val trackingEvents
        get() = trackingSpec.trackingEvents

    private val trackingSpec
        get() = params.trackingSpec

    private val touchPoint
        get() = when(currentMode) {
            ServicePointMode.MAP -> {
                trackingEvents.mapViewTouchPoint
            }
            ServicePointMode.LIST -> {
                trackingEvents.listViewTouchPoint
            }
        }

    /**
     * Re-sends the current address even when it has not changed; a running fetch is cancelled
     * first by collectLatest. With no address, nothing happens.
     */
    fun retry() {
        viewModelScope.launch {
            autocompleteAddress.value?.let {
                loadNearByServicePoints.send(it)
            }
        }
    }

    fun searchError() {
        tracker.trackEvent(trackingEvents.searchError,
            trackingSpec,
            touchPoint
        )
    }


    /**
     * searchFilled is tracked only for autocomplete picks; an address equal to the current one
     * starts no new fetch.
     */
    fun setAddress(address: FocusAddress, autoComplete: Boolean = false) {
        if (autoComplete) {
            tracker.trackEvent(trackingEvents.searchFilled,
                trackingSpec,
                touchPoint
            )
        }
        autocompleteAddress.value = address
    }

    companion object {
        /**
         * Saved-state key read as a Boolean to turn page view tracking off.
         */
        const val TRACK_PAGE_VIEWS = "track_page_views"
    }
}
