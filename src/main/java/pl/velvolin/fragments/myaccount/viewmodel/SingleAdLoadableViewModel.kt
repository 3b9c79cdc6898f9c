/*
 * Reads the navigation arguments from the saved state, loads one ad through the offers REST
 * service on demand, and exposes the result as two read-only state flows. Callers must call
 * fetchAd to start a load, since uiState begins as Loading and ad as null. A successful load maps
 * the response to a model, attaches an optional inactive-ad message, records the ad in the shared
 * current-ads controller, and then publishes it.
 */
package pl.velvolin.fragments.myaccount.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.category.Categories
import com.norravia.common.category.model.Category
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.IdNamePair
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.ui.UiState
import com.norravia.listing.mappers.mapToModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.norravia.cee.R
import pl.norravia.data.ads.api.OffersRestService
import pl.velvolin.data.ad.AdItem
import pl.velvolin.data.ad.AdItemMessage

@HiltViewModel
class SingleAdLoadableViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val offersRestService: OffersRestService,
    private val dispatchers: AppCoroutineDispatchers,
    private val categories: Categories,
    private val currentAdsController: CurrentAdsController
) : ViewModel() {

    val adId: String? = savedStateHandle["adId"]
    val deepLinkAction: String? = savedStateHandle["action"]
    /**
     * A missing or null "myOwn" argument counts as false.
     */
    val myOwnAd: Boolean = savedStateHandle.get<Boolean>("myOwn") == true
    val relatedAdReason: String? = savedStateHandle["relatedAdReason"]

    val touchPointButton: String? = savedStateHandle["touch_point_button"]

    val jobsAdTrackingParams: JobsAdTrackingParams? = savedStateHandle["jobsAdTrackingParams"]
    val adPosition: Int? = savedStateHandle["adPosition"]

    private val _ad = MutableStateFlow<AdItem?>(null)
    val ad = _ad.asStateFlow()

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Gives a message only for someone else's ad that has a status. REMOVED_BY_USER or OUTDATED
     * yields the "similar ads in" message with "category, city" when both are known, and the plain
     * inactive message otherwise. REMOVED_BY_MODERATOR has its own message, and any other status
     * yields null.
     */
    private fun createAdItemMessage(ad: Ad, isPersonalAd: Boolean): AdItemMessage? {
        return if (!isPersonalAd && ad.status != null)
            when (ad.status) {
                AdStatus.REMOVED_BY_USER,
                AdStatus.OUTDATED -> {
                    val city: IdNamePair? = ad.location.city
                    val category = ad.getCategory()
                    if (city != null && category != null)
                        AdItemMessage(
                            R.string.ad_is_not_active_found_similar_ads_in,
                            "${category.name}, ${city.name}",
                            category.id,
                            city.id
                        )
                    else
                        AdItemMessage(
                            R.string.ad_is_not_active
                        )
                }
                AdStatus.REMOVED_BY_MODERATOR ->
                    AdItemMessage(
                        R.string.ad_removed_by_moderator
                    )
                else ->
                    null
            } else
            null
    }

    /**
     * An empty category id becomes null, so no lookup is made.
     */
    private fun Ad.getCategory(): Category? {
        return this.getCategoryId()?.ifEmpty { null }?.let {
            categories.findCategory(it)
        }
    }

    /**
     * Each call launches a new load and resets the state to Loading. A missing adId or a response
     * without data makes requireNotNull throw, which ends in UiState.Error.
     */
    fun fetchAd() {
        viewModelScope.launch {
            _uiState.value = UiState.Loading
            try {
                val result = requireNotNull(
                    offersRestService.getAd(requireNotNull(adId))
                        .data?.mapToModel()
                )
                    .apply {
                        // Only a non-empty reason overrides campaignSource, so "" keeps the mapped
                        // value.
                        relatedAdReason?.let {
                            if (relatedAdReason.isNotEmpty()) {
                                campaignSource = it
                            }
                        }
                    }.copy(deeplinkParams = deeplinkParams)
                val adItemMessage = createAdItemMessage(result, myOwnAd)
                val adItem = AdItem(result, adItemMessage)
                // The controller's ads map is written on the main dispatcher, keyed by the ad's
                // id.
                withContext(dispatchers.main) {
                    currentAdsController.ads[result.id] = result
                }
                // The ad is set before the state becomes Loaded, so a collector reacting to Loaded
                // already finds it.
                _ad.value = adItem
                _uiState.value = UiState.Loaded
            } catch (e: Throwable) {
                _uiState.value = UiState.Error(e as Exception)
            }
        }
    }

    /**
     * Although declared after fetchAd, this is set during construction, before any load can read
     * it.
     */
    private val deeplinkParams: Map<String, String>? =
        savedStateHandle["deeplinkParams"]
}
