/*
 * Loads one home screen banner per view model, remembers which banners the user closed or answered
 * feedback on, and exposes the result as a StateFlow of UIState. fetchHomeScreenBanner starts a
 * lazy job that reads the stored set from shared preferences, calls the API with the ids of closed
 * banners, and publishes the last banner returned. Close, CTA and feedback actions track an event,
 * persist a BannerStored entry through storeBanner and then update the state. The in-memory set
 * mirrors the preference JSON, and it must be loaded before closed ids or feedback visibility are
 * read.
 */
package com.norravia.homefeed.banner

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.homefeed.banner.data.BannerApiService
import com.norravia.homefeed.banner.model.BannerStored
import com.norravia.homefeed.banner.model.HomescreenBanner
import com.norravia.homefeed.banner.model.toBannerStored
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

@HiltViewModel
class BannerViewModel @Inject constructor(
    val client: BannerApiService,
    @Named("country_code") private val countryCode: String,
    @Named("connection_config_language") private val languageCode: String,
    @Named("main_preferences") private val sharedPreferences: SharedPreferences,
    private val json: Json,
    private val tracker: Tracker,
    private val experimentHelper: ExperimentHelper,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    /**
     * Shared by the fetch and storeBanner; storedBanners is a read-only view of this same object,
     * so it shows later additions and removals.
     */
    private val _storedBanners = HashSet<BannerStored>()
    val storedBanners: Set<BannerStored> = _storedBanners

    private val _homeScreenBanner = MutableStateFlow(UIState())
    val homeScreenBanner: StateFlow<UIState> = _homeScreenBanner.asStateFlow()

    /**
     * Starts from the experiment variant and is narrowed after the fetch; callers can also
     * overwrite it through setPayAndShipIconDefault.
     */
    private var isPayAndShipIconDefault = experimentHelper.isBVariantOfABExperiment("MART-1016")

    /**
     * Read once by lazy; when on, no closed ids are sent and the close button is hidden, so a
     * banner closed earlier comes back on the next fetch.
     */
    private val isBannerForced by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-4390")
    }

    private val bannerFeedbackEnabled by lazy {
        experimentHelper.isFeatureFlagEnabled("MART-989")
    }

    /**
     * The job is created unstarted on first access, so the load runs at most once per view model:
     * later calls to fetchHomeScreenBanner return the same job and start() has no effect. Any
     * exception from preferences, JSON or the API is absorbed by runCatching, and the state keeps
     * its previous value.
     */
    private val loading: Job by lazy {
        viewModelScope.launch(start = CoroutineStart.LAZY) {
            runCatching {
                // Must run before getClosedBannersId and feedbackShouldBeVisible, which both read
                // this set.
                _storedBanners.clear()
                _storedBanners.addAll(getStoredBannerList())
                val banners = client.getBannerResponse(
                    countryCode,
                    languageCode,
                    getClosedBannersId()
                )
                // Stays true only if it was already true and the shown banner has no icon. With
                // the B variant, an icon of "" gives true, while an icon URL gives false.
                setPayAndShipIconDefault(isPayAndShipIconDefault && banners.last().icon.isNullOrBlank())
                _homeScreenBanner.value = UIState(
                    banner = banners.last(),
                    isVisible = banners.isNotEmpty(),
                    feedbackVisible = bannerFeedbackEnabled && feedbackShouldBeVisible(banners.last())
                )
                // Tracked after the state is set, because trackEvents reads the id and name from
                // the current banner.
                trackEvents(EVENT_HOMESCREEN_BANNER_VIEWED)
            }
        }
    }

    /**
     * Removes the entry with the same id, so re-storing a banner replaces it, plus any entry whose
     * expirationDate is already in the past. For example, an entry
     * expiring at 09:00 today is dropped by a call at 18:00 today, while one expiring tomorrow is
     * kept.
     */
    private fun deleteExpiredBannersOrWithId(bannerId: String?) {
        val today = OffsetDateTime.now()
        _storedBanners.removeIf { bannerStored ->
            if (bannerStored.id != bannerId) {
                val date = Instant.ofEpochMilli(bannerStored.expirationDate)
                    .atOffset(today.offset)
                date.isBefore(today)
            } else {
                true
            }
        }
    }

    /**
     * True when no stored entry has this id or that entry is unanswered; false only once feedback
     * for this banner has been stored.
     */
    private fun feedbackShouldBeVisible(banner: HomescreenBanner): Boolean =
        storedBanners.firstOrNull { it.id == banner.id }?.let { !it.isFeedbackAnswered } ?: true

    private fun getClosedBannersId() = if (isBannerForced) emptyList() else {
        // A stored entry with a null id is sent as an empty string.
        storedBanners.filter { it.isClosed }.map { it.id ?: "" }
    }

    private fun getStoredBannerList(): Set<BannerStored> {
        // A missing key and a blank string both mean no stored banners. Otherwise the whole set is
        // decoded at once, and a malformed value throws into the caller's runCatching.
        val savedBanners = sharedPreferences.getString(PREF_LIST_BANNERS_STORED, "")
        return if (savedBanners.isNullOrBlank()) {
            emptySet()
        } else {
            json.decodeFromString(SetSerializer(BannerStored.serializer()), savedBanners)
        }
    }

    /**
     * Leaves ctaRedirection and feedbackVisible as they were.
     */
    private fun hideTopBanner() =
        _homeScreenBanner.update { it.copy(banner = null, isVisible = false) }

    /**
     * A null banner, meaning nothing is on screen, stores nothing. Persisting runs on the same
     * dispatcher as the fetch and rewrites the whole set as JSON under one key.
     */
    private fun storeBanner(banner: BannerStored?) {
        if (banner != null) {
            viewModelScope.launch {
                runCatching {
                    // Removing the same id first keeps one entry per id, so the flags of the
                    // latest call win.
                    deleteExpiredBannersOrWithId(banner.id)
                    _storedBanners.add(banner)
                    sharedPreferences.edit {
                        putString(
                            PREF_LIST_BANNERS_STORED,
                            json.encodeToString(
                                SetSerializer(BannerStored.serializer()),
                                _storedBanners
                            )
                        )
                    }
                }
            }
        }
    }

    private fun trackEvents(eventCode: String) {
        tracker.trackEvent(
            eventCode,
            mapOf(
                EVENT_HOMESCREEN_BANNER_CONTENT_ID to homeScreenBanner.value.banner?.id,
                EVENT_HOMESCREEN_BANNER_CONTENT_NAME to homeScreenBanner.value.banner?.name
            )
        )
    }

    fun isCloseButtonVisible(): Boolean = !isBannerForced

    fun fetchHomeScreenBanner(): Job = loading.apply { start() }

    fun isPayAndShipIconDefault() = isPayAndShipIconDefault

    fun setPayAndShipIconDefault(isPayAndShipIconDefault: Boolean) {
        this.isPayAndShipIconDefault = isPayAndShipIconDefault
    }

    fun onBannerCTAClicked() {
        trackEvents(EVENT_HOMESCREEN_BANNER_CTA_CLICKED)
        // ctaRedirection stays set until onBannerCTARedirectionPerformed clears it, so the URL is
        // held in the state until then.
        _homeScreenBanner.value.banner?.ctaUrl?.let { url ->
            _homeScreenBanner.update { it.copy(ctaRedirection = url) }
        }
        // In this variant, a CTA click also counts as closing: the banner is stored as closed and
        // hidden, after the event was tracked with its id and name.
        if (experimentHelper.isBVariantOfABExperiment("MART-887")) {
            storeBanner(_homeScreenBanner.value.banner?.toBannerStored(isClosed = true))
            hideTopBanner()
        }
    }

    fun onBannerCTARedirectionPerformed() =
        _homeScreenBanner.update { it.copy(ctaRedirection = null) }

    fun onBannerClosed() {
        // Tracking and storing both read the current banner, so they run before hideTopBanner sets
        // it to null.
        trackEvents(EVENT_HOMESCREEN_BANNER_CLOSED)
        storeBanner(_homeScreenBanner.value.banner?.toBannerStored(isClosed = true))
        hideTopBanner()
    }

    /**
     * The event code comes from the caller. The stored entry is marked as answered, so
     * feedbackShouldBeVisible returns false for this id on later fetches.
     */
    fun onFeedbackClicked(trackingCode: String) {
        trackEvents(trackingCode)
        storeBanner(_homeScreenBanner.value.banner?.toBannerStored(isFeedbackAnswered = true))
        _homeScreenBanner.update { it.copy(feedbackVisible = false) }
    }

    /**
     * Holds the preference key and the tracking event names; only the two survey codes are public.
     */
    companion object {
        private const val PREF_LIST_BANNERS_STORED = "list_banners_stored"
        private const val EVENT_HOMESCREEN_BANNER_CONTENT_ID = "banner_cta_content_id"
        private const val EVENT_HOMESCREEN_BANNER_CONTENT_NAME = "banner_cta_content_name"
        private const val EVENT_HOMESCREEN_BANNER_VIEWED = "olx_homepage_banner_viewed"
        private const val EVENT_HOMESCREEN_BANNER_CLOSED = "olx_homepage_banner_closed"
        private const val EVENT_HOMESCREEN_BANNER_CTA_CLICKED = "olx_homepage_banner_cta_clicked"
        const val EVENT_HOME_SCREEN_BANNER_SURVEY_DISLIKE = "olx_homepage_banner_survey_dislike"
        const val EVENT_HOME_SCREEN_BANNER_SURVEY_LIKE = "olx_homepage_banner_survey_like"
    }

    /**
     * isVisible starts false, so nothing shows until a fetch succeeds; feedbackVisible defaults to
     * true and is replaced on a successful fetch.
     */
    data class UIState(
        val banner: HomescreenBanner? = null,
        val isVisible: Boolean = false,
        val ctaRedirection: String? = null,
        val feedbackVisible: Boolean = true
    )
}
