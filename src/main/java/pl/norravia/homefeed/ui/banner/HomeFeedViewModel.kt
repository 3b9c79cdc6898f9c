/*
 * Holds the home screen banner state for the UI. The first fetchHomeScreenBanner call starts one
 * coroutine that reads the saved banner records from shared preferences, asks the API for banners
 * while passing the ids of closed ones, and publishes the last banner as UIState. CTA, close and
 * feedback actions send a tracking event, update the state flow and write a record of the current
 * banner back to preferences. The loading coroutine assigns storedBanners, which both loading and
 * storing then use.
 */
package pl.norravia.homefeed.ui.banner

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pl.norravia.homefeed.ui.banner.data.BannerApiService
import pl.norravia.homefeed.ui.banner.model.BannerStored
import pl.norravia.homefeed.ui.banner.model.HomescreenBanner
import pl.norravia.homefeed.ui.banner.model.toBannerStored

@HiltViewModel
class HomeFeedViewModel @Inject constructor(
    val client: BannerApiService,
    private val dispatchers: AppCoroutineDispatchers,
    @Named("country_code") private val countryCode: String,
    @Named("connection_config_language") private val languageCode: String,
    @Named("main_preferences") private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val tracker: Tracker,
    private val experimentHelper: ExperimentHelper
) : ViewModel() {
    /**
     * feedbackVisible starts true and isVisible starts false, so nothing shows until loading sets
     * a banner.
     */
    data class UIState(
        val banner: HomescreenBanner? = null,
        val isVisible: Boolean = false,
        val ctaRedirection: String? = null,
        val feedbackVisible: Boolean = true
    )

    /**
     * Assigned only inside the loading coroutine, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storedBanners: MutableSet<BannerStored>
    private val _homeScreenBanner = MutableStateFlow(UIState())
    val homeScreenBanner: StateFlow<UIState> = _homeScreenBanner.asStateFlow()

    var isPayAndShipIconDefault: Boolean = experimentHelper.isBVariantOfABExperiment(
        "MART-1016"
    )

    // Started only once, on the first call to fetchHomeScreenBanner()
    private val loading by lazy {
        viewModelScope.launch(
            start = CoroutineStart.LAZY
        ) {
            try {
                storedBanners = getStoredBannerList()
                val initHomeScreenBanner =
                    client.getBannerResponse(countryCode, languageCode, getClosedBannersId())
                // The flag stays true only when the experiment check returned true and the last
                // banner's icon is null or blank.
                isPayAndShipIconDefault = isPayAndShipIconDefault
                    .and(initHomeScreenBanner.last().icon.isNullOrBlank())
                // The third positional argument is ctaRedirection, which starts as null.
                _homeScreenBanner.value =
                    UIState(
                        banner = initHomeScreenBanner.last(),
                        isVisible = initHomeScreenBanner.isNotEmpty(),
                        null,
                        feedbackVisible = feedbackShouldBeVisible(initHomeScreenBanner.last())
                    )
                // Runs after the state is set because trackEvents reads the banner from
                // homeScreenBanner.value.
                trackEvents("olx_homepage_banner_viewed")
            } catch (_: Throwable) {
            }
        }
    }

    // Drops the banner with the given id and every banner whose expiration date has passed
    private fun deleteExpiredBannersOrWithId(bannerId: String?) {
        val today = Date()
        storedBanners.removeIf { it.id == bannerId || Date(it.expirationDate).before(today) }
    }

    private fun getClosedBannersId(): List<String> {
        // A closed record with a null id is sent as an empty string.
        return storedBanners.filter { it.isClosed }.map { it.id ?: "" }
    }

    private fun getStoredBannerList(): MutableSet<BannerStored> {
        val type = object : TypeToken<Set<BannerStored>?>() {}.type
        with(sharedPreferences.getString("list_banners_stored", "")) {
            // A missing or blank preference gives an empty, insertion-ordered set.
            return if (isNullOrBlank()) {
                LinkedHashSet()
            } else {
                gson.fromJson(this, type)
            }
        }
    }

    private fun hideTopBanner() {
        _homeScreenBanner.update { it.copy(banner = null, isVisible = false) }
    }

    private fun trackEvents(eventName: String) {
        // When no banner is shown, both tracked parameters are null.
        with(homeScreenBanner.value.banner) {
            tracker.trackEvent(
                eventName, mapOf(
                    Pair("banner_cta_content_id", this?.id),
                    Pair("banner_cta_content_name", this?.name)
                )
            )
        }
    }

    fun onBannerCTAClicked() {
        trackEvents("olx_homepage_banner_cta_clicked")
        // The redirection stays in the state until onBannerCTARedirectionPerformed clears it. A
        // banner without a ctaUrl leaves the state unchanged.
        _homeScreenBanner.value.banner?.ctaUrl?.let { redirection ->
            _homeScreenBanner.update { currentState -> currentState.copy(ctaRedirection = redirection) }
        }

        if(experimentHelper.isBVariantOfABExperiment("MART-887")){
            // The record is built before hideTopBanner runs, because hideTopBanner sets banner to
            // null.
            storeBanner(_homeScreenBanner.value.banner?.toBannerStored(isClosed = true))
            hideTopBanner()
        }
    }

    fun onBannerCTARedirectionPerformed() {
        _homeScreenBanner.update { currentState -> currentState.copy(ctaRedirection = null) }
    }

    fun onBannerClosed() {
        trackEvents("olx_homepage_banner_closed")
        // The order matters here: if hideTopBanner ran first, the banner would be null and
        // storeBanner would receive null and save nothing.
        storeBanner(_homeScreenBanner.value.banner?.toBannerStored(isClosed = true))
        hideTopBanner()
    }

    fun onFeedbackClicked(trackingCode: String) {
        trackEvents(trackingCode)
        // storeBanner removes any record with the same id before adding this one, so this record
        // replaces the earlier one.
        storeBanner(_homeScreenBanner.value.banner?.toBannerStored(feedbackAnswered = true))
        _homeScreenBanner.update { currentState -> currentState.copy(feedbackVisible = false) }
    }

    private fun feedbackShouldBeVisible(banner: HomescreenBanner): Boolean {
        // The inner banner shadows the parameter and is the stored record. If no record matches,
        // feedback stays visible.
        return when (val banner = storedBanners.firstOrNull { it.id == banner.id }) {
            null -> true
            else -> banner.isFeedbackAnswered.not()
        }
    }

    private fun storeBanner(bannerToStore: BannerStored?) {
        bannerToStore?.let {
            // Runs on the same dispatcher as the loading coroutine, so the set is not changed
            // while that coroutine reads it; before storedBanners is assigned the lateinit access
            // throws and the catch drops the write.
            viewModelScope.launch {
                try {
                    // For example, saving banner "a" when the set holds an older "a" record and an
                    // expired "b" record leaves only the new "a".
                    deleteExpiredBannersOrWithId(it.id)
                    storedBanners.add(it)
                    sharedPreferences.edit()
                        .putString("list_banners_stored", gson.toJson(storedBanners))
                        .apply()
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Each call returns the same Job. start() on a Job that has already started does nothing, so a
     * repeated call does not fetch again.
     */
    fun fetchHomeScreenBanner(): Job = loading.also { it.start() }
}
