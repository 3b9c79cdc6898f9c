package pl.velvolin.data.deeplinking.tracking

import android.net.Uri
import com.norravia.common.util.Tracker
import javax.inject.Inject
import com.norravia.common.deeplink.DeepLinkingRedirection

/**
 * Sends a tracking event for deep links whose "bs" parameter names a known source (e.g. the
 * delivery notification); other links are not tracked here.
 */
class DeepLinkTrackerImpl @Inject constructor(
    private val tracker: Tracker
) : DeepLinkTracker {

    override fun trackRedirection(deeplink: String, redirection: DeepLinkingRedirection) {
        val source = runCatching { Uri.parse(deeplink).getQueryParameter(UrlParameters.BS_PARAMETER) }.getOrNull()
        val trackingKey = URL_PARAMETER_VALUES_TO_TRACKING_KEYS[source] ?: return
        tracker.event(trackingKey)
    }

    private companion object {
        val URL_PARAMETER_VALUES_TO_TRACKING_KEYS = mapOf(
            UrlParameterValues.SIREN_DELIVERY_PL_BUYER_ENABLED_DELIVERY_FOR_AD to TrackingKeys.DELIVERY_CLICK_FROM_NOTIFICATION
        )
    }
}
