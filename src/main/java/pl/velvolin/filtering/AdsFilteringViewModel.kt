/*
 * Holds the filtering screen's state. Filter parameters are kept in the SavedStateHandle under
 * KEY_PARAMS, and the getter returns that stored map so edits to it are kept. getAdsCount replaces
 * any pending count request and publishes the mapped total to adsTotal. City lists for a region
 * are pushed as one-off events through a channel. shouldFetchLocationDisplay starts that fetch
 * when the city parameter has a value but no readable label. Delivery-eligible categories are
 * requested only when delivery may show and no list is loaded yet.
 */
package pl.velvolin.filtering

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.getDisplayValue
import com.norravia.common.parameter.toStringMap
import com.norravia.listing.AdsTotal
import com.norravia.listing.ListItemType
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.stateInViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.location.usecase.GetCitiesUseCase
import pl.velvolin.data.net.responses.CitiesResponse
import pl.velvolin.helpers.DeliveryCategoriesHelper

@HiltViewModel
class AdsFilteringViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val adsRestService: AdsRestService,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val dispatchers: AppCoroutineDispatchers,
    private val deliveryCategoriesHelper: DeliveryCategoriesHelper,
    private val viewTypeManager: ViewTypeManager
) : ViewModel() {

    private val _adsTotal = MutableStateFlow<AdsTotal?>(null)
    val adsTotal = _adsTotal.asStateFlow()

    /**
     * This is a rendezvous channel: each response goes to one collector, and send suspends until a
     * collector takes it.
     */
    private val _cities = Channel<CitiesResponse>()
    val cities = _cities.receiveAsFlow()
    /**
     * Null means the list is not loaded yet or the last load failed.
     */
    var deliveryEligibleCategoryIds: List<Int>? = null

    /**
     * This job is a child of the viewModelScope job, so it is cancelled with the ViewModel. A
     * failing count request does not cancel its siblings or the scope, and cancelChildren on it
     * stops only count requests.
     */
    private val adsCountJob = SupervisorJob(viewModelScope.coroutineContext[Job])

    val params: HashMap<String, ApiParameterField>
        get() {
            // The map is created and stored on first access, so every later read returns the same
            // map instance rather than a fresh empty one.
            var params = savedStateHandle.get<HashMap<String, ApiParameterField>>(KEY_PARAMS)
            if (params == null) {
                params = HashMap()
                savedStateHandle[KEY_PARAMS] = params
            }
            return params
        }

    /**
     * Lazy, so the view-type flow is started in viewModelScope only when it is first read.
     */
    val viewType: StateFlow<ListItemType?> by lazy {
        viewTypeManager.stateInViewType(viewModelScope)
    }


    fun getAdsCount(params: Map<String, ApiParameterField>) {
        // Drops any in-flight count, so a slower response for older filters cannot overwrite the
        // total for newer ones.
        adsCountJob.cancelChildren()
        // A snapshot is taken before launching, so later edits to the caller's map do not change
        // this request.
        val parameters = params.toMap()
        viewModelScope.launch(dispatchers.io + adsCountJob) {
            // Failures are swallowed here, so adsTotal keeps its last value.
            runCatching {
                val response = adsRestService.getAdsCount(
                    parameters.toStringMap(),
                    FACETS_PRICE
                )
                _adsTotal.value = response.mapToModel()
            }
        }
    }

    fun getCities(regionId: String) {
        viewModelScope.launch(dispatchers.io) {
            val response = getCitiesUseCase.execute(GetCitiesUseCase.Params(regionId))
            if (response != null) {
                _cities.send(response)
            }
        }
    }

    fun fetchDeliveryEligibleCategoryIds() = viewModelScope.launch {
        // Skips the call when the delivery option cannot show or a list is already loaded. A
        // failed load leaves null, so a later call tries again.
        if (!safeDealMayShow || deliveryEligibleCategoryIds != null) return@launch
        deliveryEligibleCategoryIds =
            runCatching { deliveryCategoriesHelper.getDeliveryEligibleCategories() }.getOrNull()
    }

    @VisibleForTesting
    fun paramHasNoDisplayValue(context: Context, key: String): Boolean {

        // Returns true only when the key has a non-blank raw value whose display text is blank,
        // such as a city id set but not resolved to a name. A missing or blank value gives false.
        val paramValue = params[key] ?: return false
        if (paramValue.value.isNullOrBlank()) return false
        val text = paramValue.getDisplayValue(context)

        if (text.isNullOrBlank()) {
            return true
        }
        return false
    }

    fun shouldFetchLocationDisplay(context: Context): Boolean {
        val regionId = "region_id"
        val cityId = "city_id"

        // When no region is set, no city fetch starts, yet this still returns true because the
        // city label cannot be shown.
        return if (paramHasNoDisplayValue(context, cityId)) {
            params[regionId]?.value?.let {
                getCities(it)
            }
            true
        } else false
    }

    val safeDealEnabled: Boolean
        get() = deliveryCategoriesHelper.isDeliveryEnabled()

    /**
     * The courier key only needs to be present; its value is not checked.
     */
    val safeDealMayShow: Boolean
        get() = safeDealEnabled && params["courier"] != null

    var fieldsAttached: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_FIELDS_ATTACHED) ?: false
        set(value) {
            savedStateHandle[KEY_FIELDS_ATTACHED] = value
        }

    var selectedViewType: ListItemType?
        get() = savedStateHandle[KEY_SELECTED_VIEW_TYPE]
        set(viewType) {
            savedStateHandle[KEY_SELECTED_VIEW_TYPE] = viewType
        }

    companion object {
        const val KEY_PARAMS = "params"
        const val KEY_FIELDS_ATTACHED = "fieldsAttached"
        /**
         * Sent as the facets argument of every count request.
         */
        private const val FACETS_PRICE = "[{\"field\":\"price\"}]"
        private const val KEY_SELECTED_VIEW_TYPE = "selectedViewType"
    }
}
