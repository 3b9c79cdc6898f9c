/*
 * Implements CollectFeedbackHelper by delegating ad details to a use case, seller profiles to the
 * REST service, link opening to custom tabs and analytics to the tracker. Both fetches turn
 * failures into null rather than throwing. The help page is resolved in a lazily created IO scope,
 * which reads the field-injected experimentHelper, so injection must finish before
 * openLearnMorePage runs.
 */
package pl.velvolin.sellerreputation.feedback

import android.content.Context
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.sellerreputation.feedback.AdDetailsInfo
import com.norravia.sellerreputation.feedback.CollectFeedbackHelper
import com.norravia.sellerreputation.feedback.SellerProfileInfo
import com.norravia.sellerreputation.helpurls.HelpUrlDataStore
import dagger.Lazy
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.norravia.sellerreputation.R
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.logic.connection.services.restapi.RestApiService
import pl.velvolin.sellerreputation.feedback.usecase.FeedbackAdDetailsUseCase
import javax.inject.Inject

class CollectFeedbackHelperImpl @Inject constructor(
    private val restApiService: RestApiService,
    private val adDetailsUseCase: FeedbackAdDetailsUseCase,
    private val tracker: Tracker,
    private val helpUrlDataStore: Lazy<HelpUrlDataStore>,
    private val dispatchers: AppCoroutineDispatchers
) : CollectFeedbackHelper {

    /**
     * Set by field injection after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Created on first use, so the dispatcher is not touched until a help link is opened.
     */
    private val scope by lazy {
        CoroutineScope(dispatchers.io)
    }

    override suspend fun getAdDetails(adId: String, photoWidth: Int, photoHeight: Int): AdDetailsInfo? {
        val params = FeedbackAdDetailsUseCase.Params(adId, PhotoSize(photoWidth, photoHeight))
        // getOrNull collapses any failed outcome to null, so callers cannot tell an error from a
        // missing ad.
        return adDetailsUseCase.execute(params).getOrNull()
    }

    override suspend fun getSellerProfile(sellerId: String): SellerProfileInfo? {
        // Network or mapping errors of any kind yield null.
        return try {
            val profile = restApiService.getUserProfile(sellerId)
                .data
                .mapToModel()
            SellerProfileInfo(profile.name, profile.userPhotoUrl, profile.showPhoto)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops instead of seeing a
            // null profile.
            if (e is CancellationException) throw e
            null
        }
    }

    override fun openContactPage(context: Context) {
        val url = context.getString(R.string.srt_feedback_contact_url)
        context.openUrl(url)
    }

    override fun openLearnMorePage(context: Context) {
        // Tracked before the URL is resolved, so the click counts even if opening fails.
        tracker.trackEvent("help_rating_click")

        scope.launch {
            val urls = helpUrlDataStore.get().getHelpUrls()
            // Remote help URL is used only when present and the feature flag is on; otherwise the bundled one
            val helpUrl = urls?.feedbackHelpUrl.takeIf {
                // The && short-circuits: with a null or empty remote URL the flag is never queried
                // and the bundled string is used.
                !it.isNullOrEmpty() && experimentHelper.isFeatureFlagEnabled("SRT-1384")
            } ?: context.getString(R.string.srt_feedback_help_url)

            context.openUrl(helpUrl)
        }
    }

    override fun trackEvent(name: String, adId: String?, categoryId: String?, data: Map<String, Any>?) {
        // Nullable ids and data go to the builder as given.
        tracker.event(name) {
            adId(adId)
            categoryId(categoryId)
            extraData(data)
        }
    }

    override fun trackPageView(name: String, adId: String?, categoryId: String?, data: Map<String, Any>?) {
        tracker.pageview(name) {
            adId(adId)
            categoryId(categoryId)
            extraData(data)
        }
    }
}
