/*
 * Turns a URL into a deep-link response for the employer panel, for an ad in it, or for an
 * application to that ad, and returns null when the path matches none of these. invoke reads the
 * path segments and the applicationId query parameter, then tests the ad segments before the panel
 * segments. Which segments are expected depends on whether the injected country code equals
 * Poland's code. Ad and application responses carry their ids JSON-encoded in the data string,
 * while the panel response carries an empty data string.
 */
package pl.velvolin.data.deeplinking.usecase

import android.net.Uri
import com.norravia.common.core.Country
import com.norravia.common.deeplink.model.DeepLinkingDataResponse
import com.norravia.common.deeplink.response.DeepLinkingResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.serialization.json.Json

class EmployerPanelDeepLinkUseCase @Inject constructor(
    @Named("country_code") private val countryCode: String
) {

    operator fun invoke(url: String): DeepLinkingResponse? {
        val pathSegments = Uri.parse(url).pathSegments
        val isEmployerPanelAdLink = isAdSegment(pathSegments)
        // The last segment is taken as the ad id, so /myaccount/ep/ad/123 gives "123". Because
        // only the presence of segments is checked, /myaccount/ep/ad alone gives "ad" as the id.
        val id = pathSegments.lastOrNull()
        val applicationId = Uri.parse(url).getQueryParameter(APPLICATION_ID)

        return when {
            // The application case must precede the plain ad case, since the ad case matches any
            // ad link that has an id.
            isEmployerPanelAdLink && id != null && applicationId != null -> getJobApplicationResponse(id, applicationId)
            isEmployerPanelAdLink && id != null -> getJobAdResponse(id)
            // This is tested after the ad cases because each ad segment set contains the panel
            // segments ("myaccount:ep" is inside "myaccount:ep:ad"), so an ad link would otherwise
            // resolve to the bare panel.
            isEmployerPanelSegment(pathSegments) -> getEmployerPanelResponse()
            else -> null
        }
    }

    private fun isEmployerPanelSegment(pathSegments: List<String>): Boolean {
        // containsAll ignores order and position, so the path [myaccount, x, ep] also matches
        // "myaccount:ep".
        return pathSegments.containsAll(getEmployerPanelSegment().split(":"))
    }

    private fun getEmployerPanelResponse(): DeepLinkingResponse {
        return DeepLinkingResponse("jobs:employerpanel", "", true)
    }

    private fun getEmployerPanelSegment(): String {
        // Poland uses the "mojolx:praca" segments, and every other country uses "myaccount:ep".
        return if (countryCode == Country.Poland.code) JOBS_EP_PL else JOBS_EP
    }

    private fun isAdSegment(pathSegments: List<String>): Boolean {
        return pathSegments.containsAll(getAdSegment().split(":"))
    }

    private fun getAdSegment(): String {
        return if (countryCode == Country.Poland.code) JOBS_EP_AD_PL else JOBS_EP_AD
    }

    private fun getJobAdResponse(id: String): DeepLinkingResponse {
        val deepLinkingDataResponse = DeepLinkingDataResponse(adId = id)
        val deepLinkingData = Json.encodeToString(DeepLinkingDataResponse.serializer(), deepLinkingDataResponse)
        return DeepLinkingResponse("jobs:employerpanel:ad", deepLinkingData, true)
    }

    private fun getJobApplicationResponse(adId: String, applicationId: String): DeepLinkingResponse {
        val deepLinkingDataResponse = DeepLinkingDataResponse(adId = adId, applicationId = applicationId)
        val deepLinkingData = Json.encodeToString(DeepLinkingDataResponse.serializer(), deepLinkingDataResponse)
        return DeepLinkingResponse("jobs:employerpanel:application", deepLinkingData, true)
    }

    private companion object {
        @Deprecated("Use constant from module horizon")
        const val JOBS_EP = "myaccount:ep"

        @Deprecated("Use constant from module horizon")
        const val JOBS_EP_AD = "myaccount:ep:ad"

        @Deprecated("Use constant from module horizon")
        const val JOBS_EP_PL = "mojolx:praca"

        @Deprecated("Use constant from module horizon")
        const val JOBS_EP_AD_PL = "mojolx:praca:ad"

        @Deprecated("Use constant from module horizon")
        const val APPLICATION_ID = "applicationId"
    }
}
