/*
 * Sends RTB tag GET requests to a host built from a resource prefix. Each public method turns a
 * page or action into an event suffix. sendEvent then adds the hash, the advertising id type and
 * the stored advertising id, and drops any failure.
 */
package pl.velvolin.tracker.rtb

import android.content.Context
import com.norravia.common.preferences.MainPreferences
import pl.norravia.cee.R
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

class RTBTracker(val context: Context) {
    private val hash: String = context.resources.getString(R.string.rtb_hash)
    private val prefix: String = context.resources.getString(R.string.rtb_prefix)
    private val advertisingIdType = "AAID"
    private val baseDomain = "https://${prefix}creativecdn.com"

    /**
     * Retrofit is built lazily, on the first event sent.
     */
    private val trackingService by lazy {
        Retrofit.Builder()
            .baseUrl(baseDomain)
            .build().create(TrackingService::class.java)
    }

    /**
     * When no id is stored, this returns "", so ck is sent empty.
     */
    private fun getAdvertisingId(): String? =
        MainPreferences.getString(context, GOOGLE_ADVERTISING_ID, "")

    private suspend fun sendEvent(event: String, otherParams: Map<String, String> = emptyMap()) {
        try {
            with(trackingService) {
                // The id parameter is "pr_<hash>_<event>", or just "pr_<hash>" for an empty event.
                // Because it is marked encoded, it is not escaped again.
                trackEvent(
                    type = "none",
                    advertisingIdType = advertisingIdType,
                    advertisingId = getAdvertisingId(),
                    encodedHash = "pr_$hash" + if (event.isNotEmpty()) "_$event" else "",
                    otherParams = otherParams
                )
            }
        } catch (e: Throwable) {
            // Tracking failures are ignored
        }
    }

    suspend fun trackCategoryPage(categoryId: String?) {
        // A null id still goes out, as "category2_null", through the string template; the same
        // happens for offer_ and orderstatus_.
        sendEvent("category2_$categoryId")
    }

    suspend fun trackHome() {
        sendEvent("home")
    }

    suspend fun trackOtherPages() {
        sendEvent("", mapOf("ncm" to "1"))
    }

    suspend fun trackProductPage(adID: String?) {
        sendEvent("offer_$adID")
    }

    suspend fun trackReply(adId: String?) {
        sendEvent("orderstatus_0_$adId", mapOf("cd" to "default"))
    }

    suspend fun trackSearchResult(adIds: List<String>?) {
        // For example, ["1","2"] gives "listing_1,2", while null or an empty list gives "listing".
        val resultString = adIds?.take(ADS_COUNT)?.joinToString(",") ?: ""
        sendEvent("listing" + if (resultString.isNotEmpty()) "_$resultString" else "")

    }

    interface TrackingService {

        @GET("tags")
        suspend fun trackEvent(
            @Query("type") type: String,
            @Query("ckt") advertisingIdType: String,
            @Query("ck") advertisingId: String?,
            @Query(value = "id", encoded = true) encodedHash: String,
            @QueryMap otherParams: Map<String, String>
        )
    }

    companion object {
        private const val GOOGLE_ADVERTISING_ID = "gaid"
        /**
         * onTrackEvent also uses this value to keep the last five impressions, so the take here
         * does not shorten that input any further.
         */
        const val ADS_COUNT = 5
    }
}
