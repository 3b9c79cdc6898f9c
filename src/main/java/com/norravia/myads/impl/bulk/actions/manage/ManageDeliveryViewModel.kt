/*
 * Drives a screen for changing the delivery settings (bands or a weight) of many ads at once.
 * loadState fetches the eligible ads, runs them through bulkAdsUseCase and maps them to
 * MyAdBulkUi. It then publishes a Success state whose paging flow overlays two things: band
 * results from adBandsLoader and the user's pending edits held in deliveryUpdates.
 * onDeliveryUpdated and onDeliveryUpdateAll change those edits, along with applyToAll and
 * allDelivery, and recompute submitState. onSubmit turns the same fields into a SubmitData
 * payload. onFilters drops every pending edit and reloads, and the first read of state starts the
 * initial load.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.manage.domain.AdBandsLoader
import com.norravia.myads.impl.bulk.actions.manage.domain.DeliveryOptions
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData.Bands
import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryState
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import com.norravia.myads.impl.bulk.actions.manage.models.isEmpty
import com.norravia.myads.impl.bulk.actions.manage.models.isUpdated
import com.norravia.myads.impl.bulk.delivery.data.DeliveryRepository
import com.norravia.myads.impl.bulk.delivery.data.SubmitData
import com.norravia.myads.impl.bulk.delivery.data.model.BulkDeliveryAd
import com.norravia.myads.impl.bulk.delivery.tracking.BulkDeliveryTrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Tracking calls such as onTrackEvent are delegated to the injected trackingHelper.
 */
@HiltViewModel
internal class ManageDeliveryViewModel @Inject constructor(
    trackingHelper: BulkDeliveryTrackingHelper,
    savedStateHandle: SavedStateHandle,
    private val deliveryRepository: DeliveryRepository,
    private val bulkAdsUseCase: BulkAdsUseCase,
    internal val adBandsLoader: AdBandsLoader
) : ViewModel(), BulkDeliveryTrackingHelper by trackingHelper {

    /**
     * Set only by a successful loadState. While it is null, onAdsVisible and onRetryBand do
     * nothing and an individual submit fails.
     */
    private var deliveryOptions: DeliveryOptions? = null
    /**
     * Kept so that each new loadState call can cancel the load still running.
     */
    private var loadJob: Job? = null
    /**
     * The selection applied to every ad in apply-to-all mode. It is set and cleared together with
     * applyToAll.
     */
    private var allDelivery: DeliveryData? = null
    /**
     * When true, ads without their own entry in deliveryUpdates are shown with allDelivery, and
     * hasUpdates reports a change.
     */
    private var applyToAll = false
    /**
     * Tracking parameter pair that is attached to every confirm event.
     */
    val touchPointButton = ("touch_point_button" to "bulk_delivery_click")
    /**
     * Read from the navigation arguments. When the argument is missing, Active is used.
     */
    val listType: MyAdListType by lazy {
        savedStateHandle.get<String>("my_ad_list_type")?.let { MyAdListType.fromString(it) } ?: MyAdListType.Active
    }
    /**
     * Initialising this reads listType, so the lazy value is resolved during construction.
     */
    private var currentFilters = Filters(listType)

    /**
     * Holds whether there are changes to save and whether a submit is in flight.
     */
    private val _submitState: MutableStateFlow<SubmitState> = MutableStateFlow(SubmitState())
    val submitState: StateFlow<SubmitState> = _submitState

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped. An emit
     * suspends until the current collectors take it.
     */
    private val _eventsFlow = MutableSharedFlow<Event>()
    val eventsFlow = _eventsFlow.asSharedFlow()

    private val _state = MutableStateFlow<ManageDeliveryState>(ManageDeliveryState.Loading)
    /**
     * Lazy, so loading starts only when the UI first reads state. Later reloads call loadState
     * directly.
     */
    val state: StateFlow<ManageDeliveryState> by lazy {
        loadState()
        _state.asStateFlow()
    }

    /**
     * Combines the ads paging data with live band results from [adBandsLoader] and the
     * user's pending changes from [deliveryUpdates].
     */
    private fun buildAdsFlow(eligibleAdsFlow: Flow<PagingData<MyAdBulkUi>>): Flow<PagingData<MyAdBulkUi>> {
        // Puts any loaded band result for an ad id into that ad's deliveryState, and leaves ads
        // without a result as mapped.
        val deliveryFlow = combine(
            eligibleAdsFlow,
            adBandsLoader.adDelivery,
        ) { pagingData, updates ->
            pagingData.map { ad ->
                updates[ad.id]?.let { result ->
                    ad.copy(deliveryState = result)
                } ?: ad
            }
        }
        // A per-ad edit wins; otherwise in apply-to-all mode allDelivery is shown. For example, ad
        // 7 with a pending Weight shows that weight, while ad 8 without one shows the shared
        // selection. applyToAll and allDelivery are plain fields, so the display only refreshes
        // when deliveryUpdates or another upstream emits, which is why each handler reassigns
        // deliveryUpdates.
        return combine(
            deliveryFlow,
            deliveryUpdates,
        ) { pagingData, deliveryUpdates ->
            pagingData.map { ad ->
                deliveryUpdates[ad.id]?.let { ad.copy(deliveryData = it) }
                    ?: if (applyToAll) {
                        allDelivery?.let { deliveryData ->
                            ad.copy(deliveryData = deliveryData)
                        } ?: ad
                    } else {
                        ad
                    }
            }
        }
    }

    /**
     * Determines the initial [DeliveryState] for an ad before any loading happens
     */
    private fun getDefaultBandState(
        ad: BulkDeliveryAd,
        type: MyAdListType,
        filters: Filters,
    ) = when (type) {
        // In the Active list the filter decides. Enabled expects every ad to have delivery,
        // Disabled expects none, and All falls back to each ad's own hasDelivery flag.
        MyAdListType.Active -> {
            when (filters.deliveryStatus) {
                Filters.DeliveryStatus.Enabled -> DeliveryState.Loading
                Filters.DeliveryStatus.Disabled -> DeliveryState.NotEnabled
                Filters.DeliveryStatus.All ->
                    if (ad.delivery.hasDelivery) {
                        DeliveryState.Loading
                    } else {
                        DeliveryState.NotEnabled
                    }
            }
        }

        // Unpaid ads always start in Loading. Any other list type throws.
        MyAdListType.Unpaid -> DeliveryState.Loading

        else -> error("Should not display bands in ${type.name}")
    }

    /**
     * Returns only the band option updates the user has configured, as a map of
     * adId → list of selected band option IDs.
     */
    private fun getDeliveryBandUpdates() =
        deliveryUpdates.value
            .filter { (_, data) -> data.isUpdated }
            .mapNotNull { (adId, data) ->
                (data as? Bands)?.let { bands -> adId to bands.bandOptions.map { it.id } }
            }.toMap()

    /**
     * Returns only the weight updates the user has configured, as a map of
     * adId -> weight.
     */
    private fun getDeliveryWeightUpdates() =
        deliveryUpdates.value
            .filter { (_, data) -> data.isUpdated }
            .mapNotNull { (adId, data) ->
                (data as? DeliveryData.Weight)?.let { adId to it.weight }
            }.toMap()

    /**
     * Apply-to-all mode always counts as a change. Otherwise at least one edit must be marked as
     * updated.
     */
    private fun hasUpdates(): Boolean {
        return if (applyToAll) {
            true
        } else {
            deliveryUpdates.value.any { it.value.isUpdated }
        }
    }

    /**
     * True when the ad has neither a loaded band result nor a pending edit. It is used only to
     * choose tracking event names, and a null id matches no key.
     */
    private fun isEnablingDelivery(adId: Int?): Boolean {
        return !adBandsLoader.adDelivery.value.containsKey(adId) && !deliveryUpdates.value.containsKey(adId)
    }

    /**
     * Pending edits keyed by ad id. They feed the display overlay in buildAdsFlow and the submit
     * payloads.
     */
    private val deliveryUpdates: MutableStateFlow<Map<Int, DeliveryData>> = MutableStateFlow(mapOf())

    /**
     * Keeps hasChangesToSave so the user can retry. The throwable is null when apply-to-all mode
     * has no allDelivery.
     */
    private suspend fun onSubmitError(throwable: Throwable?) {
        _submitState.value = _submitState.value.copy(isSubmitting = false)
        _eventsFlow.emit(Event.Error(throwable))
    }

    /**
     * Each ad uses its first photo as the image and gets a price map. deliveryData stays null
     * because edits are added later by buildAdsFlow. The initial band state uses currentFilters as
     * it is when the item is mapped.
     */
    private fun Flow<PagingData<BulkDeliveryAd>>.toMyAdBulkUi(): Flow<PagingData<MyAdBulkUi>> {
        return map { pagingData: PagingData<BulkDeliveryAd> ->
            pagingData.map { ad: BulkDeliveryAd ->
                MyAdBulkUi(
                    id = ad.id,
                    title = ad.title,
                    image = ad.photos.firstOrNull(),
                    price = mapOf(
                        "value" to ad.price,
                        "currency" to ad.currency,
                        "type" to ad.priceType,
                    ),
                    deliveryData = null,
                    deliveryState = getDefaultBandState(
                        ad = ad,
                        type = listType,
                        filters = currentFilters,
                    )
                )
            }
        }
    }

    /**
     * Failures from either call are turned into exceptions by getOrThrow and caught by
     * runCatching.
     */
    fun loadState() {
        // Cancels the previous load so an older result cannot overwrite a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.value = ManageDeliveryState.Loading
            runCatching {
                val eligibleBulkDeliveryAds = deliveryRepository.getEligibleBulkDeliveryAds(listType).getOrThrow()
                val adsFlow = bulkAdsUseCase.execute(
                    bulkDeliveryAds = eligibleBulkDeliveryAds.items,
                    filters = currentFilters
                ).getOrThrow()
                // Stored for later band loading, retries and submit payload choice.
                deliveryOptions = adsFlow.deliveryOptions
                // The paging data is cached before the overlays are added, so edits and band
                // results re-map the cached pages instead of fetching them again.
                val result = adsFlow.adsFlow.toMyAdBulkUi().cachedIn(viewModelScope)
                _state.value = ManageDeliveryState.Success(
                    adsFlow = buildAdsFlow(result),
                    deliveryOptions = adsFlow.deliveryOptions,
                )
            }.onFailure { throwable: Throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation is rethrown just above, so a load replaced by a newer loadState
                // call does not publish Error.
                _state.value = ManageDeliveryState.Error(throwable)
            }
        }
    }

    /**
     * Notifies [adBandsLoader] of each visible ad, in parallel. Skipped while the Active list
     * is filtered to ads with delivery disabled; a failure for one ad does not stop the others.
     */
    fun onAdsVisible(ads: List<MyAdBulkUi>) {
        viewModelScope.launch {
            if (listType == MyAdListType.Active && currentFilters.deliveryStatus == Filters.DeliveryStatus.Disabled) {
                return@launch
            }
            // Before the first successful load there are no options, so nothing is requested.
            val deliveryOptions = deliveryOptions ?: return@launch
            // The outer runCatching stops a failure outside the per-ad calls from reaching
            // viewModelScope.
            runCatching {
                // coroutineScope waits until every per-ad request has finished.
                coroutineScope {
                    ads.map { ad ->
                        async {
                            runCatching {
                                adBandsLoader.onAdSeen(ad, deliveryOptions)
                            }
                        }
                    }.awaitAll()
                }
            }
        }
    }

    /**
     * sourceId is the ad the bulk choice came from. It affects only which tracking event is sent.
     */
    fun onDeliveryUpdateAll(
        sourceId: Int?,
        ads: List<MyAdBulkUi>,
        deliveryData: DeliveryData?
    ) {
        // Empty data means disable. A source ad without a result or an edit means enable. Anything
        // else is a change.
        val event = when {
            deliveryData?.isEmpty == true -> "bulk_delivery_disable_all_confirm"
            isEnablingDelivery(sourceId) -> {
                "bulk_delivery_enable_all_confirm"
            }
            else -> "bulk_delivery_change_all_confirm"
        }
        // Tracked even when deliveryData is null, in which case no state changes.
        onTrackEvent(viewModelScope, event, mapOf(touchPointButton))
        if (deliveryData == null) return
        when (deliveryData) {
            is Bands -> {
                // A Bands selection without a band clears every edit and leaves apply-to-all mode.
                if (deliveryData.band == null) {
                    deliveryUpdates.value = mapOf()
                    allDelivery = null
                    applyToAll = false
                } else {
                    applyToAll = true
                    // A new Bands is built from only band and bandOptions, and that value is
                    // shared by every listed ad.
                    val data = Bands(
                        band = deliveryData.band,
                        bandOptions = deliveryData.bandOptions
                    )
                    allDelivery = data
                    // Replaces all earlier per-ad edits. Only the listed ads get entries, and
                    // other ads show allDelivery through applyToAll.
                    deliveryUpdates.value = ads.associate { ad ->
                        ad.id to data
                    }
                }
            }

            is DeliveryData.Weight -> {
                // A weight has no reset branch, so any weight switches apply-to-all mode on.
                applyToAll = true
                allDelivery = deliveryData
                deliveryUpdates.value = ads.associate { ad ->
                    ad.id to deliveryData
                }
            }
        }
        // A fresh SubmitState also clears isSubmitting.
        _submitState.value = SubmitState(hasChangesToSave = hasUpdates())
    }

    fun onDeliveryUpdated(
        selection: OptInSelection
    ) {
        // Without an ad id nothing is tracked or stored.
        val adId = selection.adId ?: return
        val deliveryData = selection.deliveryData
        val event = when {
            deliveryData?.isEmpty == true -> "bulk_delivery_disable_single_confirm"
            isEnablingDelivery(adId) -> "bulk_delivery_enable_single_confirm"
            else -> "bulk_delivery_change_single_confirm"
        }
        onTrackEvent(viewModelScope, event, mapOf(touchPointButton, "ad_id" to adId.toString()))
        if (deliveryData == null) return
        when (deliveryData) {
            is Bands -> {
                val originalValue =
                    (selection.originalDeliveryData as? Bands)?.bandOptions
                val newValue = deliveryData.bandOptions
                // Restoring the original options removes the edit, so the ad no longer counts as
                // changed. In apply-to-all mode it then shows allDelivery again.
                if (newValue != originalValue) {
                    deliveryUpdates.value =
                        deliveryUpdates.value + (adId to deliveryData)
                } else {
                    deliveryUpdates.value =
                        deliveryUpdates.value.toMutableMap().apply { remove(adId) }
                }
            }

            is DeliveryData.Weight -> {
                val originalValue = (selection.originalDeliveryData as? DeliveryData.Weight)?.weight
                val newValue = deliveryData.weight
                // With no original weight, for example when the original data is Bands or null,
                // any weight is stored as an edit.
                if (originalValue == null || newValue != originalValue) {
                    deliveryUpdates.value =
                        deliveryUpdates.value + (adId to deliveryData)
                } else {
                    deliveryUpdates.value =
                        deliveryUpdates.value.toMutableMap().apply { remove(adId) }
                }
            }
        }
        // Recomputed after every edit, so reverting the last change disables saving.
        _submitState.value = SubmitState(hasChangesToSave = hasUpdates())
    }

    fun onFilters(filters: Filters) {
        // Equal filters do nothing, so the list is not reloaded needlessly.
        if (currentFilters != filters) {
            currentFilters = filters
            applyToAll = false
            allDelivery = null
            deliveryUpdates.value = mapOf()
            // hasUpdates is now false, because the mode was reset and the map emptied above.
            _submitState.value = _submitState.value.copy(hasChangesToSave = hasUpdates())
            // The reload maps ads with the new filters, so their initial band states follow them.
            loadState()
        }
    }

    /**
     * Does nothing until options have loaded.
     */
    fun onRetryBand(ad: MyAdBulkUi) {
        viewModelScope.launch {
            deliveryOptions?.let { options ->
                adBandsLoader.onBandRefresh(ad, options)
            }
        }
    }

    /**
     * Builds the submit payload from the user's pending changes and sends it via
     * [DeliveryRepository.submitBulkDeliveryUpdates]. Handles two modes:
     *
     * - **Apply to all**: sends the global default band/weight plus any per-ad overrides.
     * - **Individual**: sends only the ads where the user explicitly changed their selection.
     *
     * On success, emits [Event.SubmitSuccess] with any report link from the backend.
     * On failure, emits [Event.Error] via [onSubmitError].
     */
    fun onSubmit() {
        viewModelScope.launch {
            // Tracked before submitting, whatever the outcome.
            onTrackEvent(viewModelScope, "bulk_delivery_update_ads_click")
            _submitState.value =
                _submitState.value.copy(isSubmitting = true)

            runCatching {
                if (applyToAll) {
                    // return@launch skips onSuccess, so only the error event is emitted.
                    val deliveryData = allDelivery ?: return@launch onSubmitError(null)
                    deliveryRepository.submitBulkDeliveryUpdates(
                        when (deliveryData) {
                            is Bands -> {
                                // allSelection holds the shared option ids, and manualUpdates
                                // holds the per-ad edits that are marked as updated.
                                SubmitData.All.Bands(
                                    listType = listType,
                                    filters = currentFilters,
                                    allSelection = deliveryData.bandOptions.map { it.id },
                                    manualUpdates = getDeliveryBandUpdates(),
                                )
                            }

                            is DeliveryData.Weight -> {
                                // Providers come from the loaded options only when they are weight
                                // options; otherwise the list is empty.
                                val allowedProviders = (deliveryOptions as? DeliveryOptions.Weight)?.providers.orEmpty()
                                SubmitData.All.Weight(
                                    listType = listType,
                                    filters = currentFilters,
                                    providers = allowedProviders,
                                    allSelection = deliveryData.weight,
                                    manualUpdates = getDeliveryWeightUpdates()
                                )
                            }
                        }
                    ).getOrThrow()
                } else {
                    // The payload kind follows the loaded options, not the edits, so only edits of
                    // the matching type are sent.
                    deliveryRepository.submitBulkDeliveryUpdates(
                        when (val options = deliveryOptions) {
                            is DeliveryOptions.Bands -> {
                                SubmitData.Individual.Bands(
                                    updates = getDeliveryBandUpdates()
                                )
                            }

                            is DeliveryOptions.Weight -> {
                                SubmitData.Individual.Weight(
                                    providers = options.providers,
                                    updates = getDeliveryWeightUpdates()
                                )
                            }

                            // Thrown inside runCatching, so it ends in onFailure and an error
                            // event.
                            null -> error("Delivery options are empty")
                        }
                    ).getOrThrow()
                }
            }.onSuccess {
                // The submit result is passed on as the report link. isSubmitting is cleared only
                // after collectors take the event, and hasChangesToSave is left unchanged.
                _eventsFlow.emit(Event.SubmitSuccess(reportLink = it))
                _submitState.value = _submitState.value.copy(isSubmitting = false)
            }.onFailure {
                // Clears isSubmitting and emits the error event.
                onSubmitError(it)
            }
        }
    }
}
