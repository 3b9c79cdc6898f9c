/*
 * Turns help-page and profile lookups into the rating dashboard's actions. The two suspend lookups
 * fetch remote data, map it to a model and turn any failure into null. The one exception is
 * coroutine cancellation, which is rethrown. Two of the help pages can use a remote URL when the
 * feature flag allows it, and otherwise fall back to a bundled string resource. The remaining
 * entries open a fixed resource URL in a custom tab or start an activity.
 */
package pl.velvolin.sellerreputation.ratings

import android.content.Context
import android.content.Intent
import kotlin.coroutines.cancellation.CancellationException
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.customtabshelper.openUrl
import com.norravia.sellerreputation.helpurls.HelpUrlDataStore
import com.norravia.sellerreputation.ratings.AdDetails
import com.norravia.sellerreputation.ratings.BuyerProfileInfo
import com.norravia.sellerreputation.ratings.ImproveRatingActivity
import com.norravia.sellerreputation.ratings.RatingDashboardHelper
import javax.inject.Inject
import com.norravia.ui.R
import pl.norravia.data.ads.api.OffersRestService
import com.norravia.listing.mappers.mapToModel
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.logic.connection.services.restapi.RestApiService

class RatingDashboardHelperImpl @Inject constructor(
    private val restApiService: RestApiService,
    private val tracker: Tracker,
    private val helpUrlDataStore: HelpUrlDataStore,
    private val offersRestService: OffersRestService,
    private val categoriesProvider: CategoriesProvider,
) : RatingDashboardHelper {

    /**
     * Field-injected, so it is read only when a non-empty remote URL exists and the flag must be
     * checked.
     */
    @Inject
    lateinit var experimentHelper: ExperimentHelper

    override suspend fun getAdDetails(adId: String): AdDetails? {
        return try {
            // A null response body leaves ad null, and so does every value derived from it.
            val ad = offersRestService.getAd(adId).data?.mapToModel()
            val categoryId = ad?.getCategoryId()
            val subCategory = categoryId?.let { categoriesProvider.getCategory(it) }

            // A missing ad, category id or category makes requireNotNull throw
            // IllegalArgumentException, which the catch below turns into null.
            AdDetails(requireNotNull(subCategory).name)
        } catch (ex: Throwable) {
            // Rethrown so that cancelling the caller's coroutine still propagates instead of
            // reading as "no details".
            if (ex is CancellationException) throw ex
            null
        }
    }

    override suspend fun getBuyerProfile(buyerId: String): BuyerProfileInfo? {
        return try {
            // Any network or mapping failure is caught below, so callers see null rather than an
            // exception.
            val userProfile = restApiService.getUserProfile(buyerId).data.mapToModel()
            BuyerProfileInfo(userProfile.name, userProfile.userPhotoUrl, userProfile.showPhoto)
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            null
        }
    }

    override suspend fun openFAQHelpPage(context: Context) {
        // Tracked before the URL is resolved, so the click is recorded even if resolution fails.
        tracker.trackEvent("help_rating_click")
        // Remote URL is used only when non-empty and the feature flag is on; otherwise the bundled one.
        val faqUrl = helpUrlDataStore.getHelpUrls()?.feedbackHelpUrl?.takeIf { it.isNotEmpty() }?.takeIf { experimentHelper.isFeatureFlagEnabled(SRT_1384_REMOTE_CONFIG) } ?: context.getString(R.string.srt_feedback_help_url)
        context.openUrl(faqUrl)
    }

    /**
     * Starts ImproveRatingActivity with no extras instead of opening a URL.
     */
    override fun openFAQHelpPageImprove(context: Context) {
        val intent = Intent(context, ImproveRatingActivity::class.java)
        context.startActivity(intent)
    }

    override suspend fun openImproveRateHelpPage(context: Context) {
        // The help URLs are read first, and the flag is only checked for a non-empty improve URL.
        // A null store result or an empty string goes straight to the resource fallback.
        val improveUrl = helpUrlDataStore.getHelpUrls()?.ratingImproveUrl?.takeIf { it.isNotEmpty() }?.takeIf { experimentHelper.isFeatureFlagEnabled(SRT_1384_REMOTE_CONFIG) } ?: context.getString(R.string.srt_rating_improve_url)
        context.openUrl(improveUrl)
    }

    /**
     * Always uses the bundled URL, with no remote override and no tracking.
     */
    override fun openOldRatingHelp(context: Context) {
        val ratingHelpUrl = context.getString(R.string.rm_old_rating_help_url)
        CustomTabsHelper.openCustomTab(context, ratingHelpUrl)
    }

    override fun openRatingSunsetHelp(context: Context) {
        val ratingHelpUrl = context.getString(R.string.rm_old_rating_shutdown_help_url)
        CustomTabsHelper.openCustomTab(context, ratingHelpUrl)
    }
}

/**
 * Flag key shared by both remote-URL lookups.
 */
private const val SRT_1384_REMOTE_CONFIG = "SRT-1384"
