/*
 * Turns a deep-link response into a DeepLinkingRedirection by merging every injected factory set
 * into one map keyed by data type, then passing the parsed payload to the factory for the
 * response's type. getRedirection is the entry point. It returns BrowserRedirection(url) when the
 * response, its type or its data is null. createRedirection returns the same fallback after
 * logging the failure to the bug tracker and sending a "deeplink_error" event.
 */
package pl.velvolin.data.deeplinking

import com.norravia.common.deeplink.DeepLinkingFactorySet
import com.norravia.common.deeplink.DeepLinkingRedirection
import com.norravia.common.deeplink.RedirectionFactory
import com.norravia.common.deeplink.model.DeepLinkingDataResponse
import com.norravia.common.deeplink.model.mapToDomain
import com.norravia.common.deeplink.response.DeepLinkingResponse
import com.norravia.common.tracker.extraData
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import pl.velvolin.activities.deeplinking.toDeepLinkError
import pl.velvolin.data.deeplinking.redirections.BrowserRedirection
import java.util.HashMap
import javax.inject.Inject

class RedirectionMapper @Inject constructor(
    private val factories: Set<@JvmSuppressWildcards DeepLinkingFactorySet>,
    private val tracker: Tracker,
    private val bugTrackerInterface: BugTrackerInterface,
) {
    /**
     * Factory sets are merged in the set's iteration order. If two sets register the same data
     * type, the later putAll overwrites the earlier one, so that order decides which factory is
     * used.
     */
    private val redirectionMap = HashMap<String, RedirectionFactory>().also {
        factories.forEach { deepLinkingFactorySet -> it.putAll(deepLinkingFactorySet.factoryMap) }
    }

    /**
     * @param responseData raw JSON that is parsed into [DeepLinkingDataResponse]
     *  before being handed to the matching RedirectionFactory.
     * */
    private suspend fun createRedirection(
        url: String,
        dataType: String,
        responseData: String,
    ): DeepLinkingRedirection {

        // A payload that fails to parse is not treated as an error here. It becomes a default
        // DeepLinkingDataResponse, so the factory still runs, with default data.
        val data = runCatching {
            RedirectionMapping.getDeepLinkingData(responseData, DeepLinkingDataResponse.serializer())
        }.getOrElse {
            DeepLinkingDataResponse()
        }.mapToDomain()

        // An unregistered dataType makes checkNotNull throw, so it takes the same logged and
        // tracked browser fallback as a failing factory; a factory that finds no screen for the
        // data leaves the link to the browser.
        return try {
            checkNotNull(redirectionMap[dataType]).createRedirection(url, data) ?: BrowserRedirection(url)
        } catch (throwable: Throwable) {
            bugTrackerInterface.log(
                throwable.toDeepLinkError(
                    url = url,
                    errorType = "error_in_view_redirection",
                    extra = mapOf(
                        "dataType" to dataType,
                        "responseData" to responseData
                    )
                )
            )
            trackDeeplinkRedirectError(url)
            BrowserRedirection(url)
        }
    }

    private fun trackDeeplinkRedirectError(deeplinkUrl: String) {
        tracker.event("deeplink_error") {
            extraData(
                "deeplink_url" to deeplinkUrl,
                "deeplink_error_type" to "error_in_view_redirection"
            )
        }
    }

    @Suppress("ComplexMethod")
    suspend fun getRedirection(
        url: String,
        data: DeepLinkingResponse?,
    ): DeepLinkingRedirection =
        data?.run {
            // For example, a response with a type but null data never reaches createRedirection,
            // so it opens the browser without any logging or tracking.
            type?.let { type ->
                this.data?.let { data ->
                    createRedirection(url, type, data)
                }
            }
        } ?: BrowserRedirection(url)
}
