package com.norravia.category.friendlylinks

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import com.norravia.common.category.friendlylinks.FriendlyLinksResponse
import com.norravia.common.category.friendlylinks.FriendlyLinksResult
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Turns a friendly link into filters and a location by sending its path and query parameters to
 * the injected resolve endpoint.
 */
class FriendlyLinksResolverUseCase(
    private val resolveQueryParamEndpoint: suspend (path: String?, filters: Map<String, String?>?) -> FriendlyLinksResponse
) {

    suspend operator fun invoke(link: String): Result<FriendlyLinksResult> {
        // A link with no path yields a null cleanPath, which is passed on to the endpoint as is.
        val uri: Uri = Uri.parse(link)

        // 1. Extract just the middle part (strip the /d/ and locale prefixes) and replace '/' with ','
        val cleanPath = uri.path
            ?.removePrefix("/d/")
            ?.removePrefix("/uk/")
            ?.removePrefix("/ru/")
            ?.removePrefix("/oz/")
            ?.removePrefix("/kk/")
            ?.removePrefix("/")
            ?.replace(OLX_SEGMENTS_DELIMITER, OLX_PARAMS_DELIMITER)

        // 2. Extract all query parameters to the Map
        val rawParams = uri.queryParameterNames?.associateWith { uri.getQueryParameter(it) }

        // Any exception other than cancellation from the endpoint or from reading the response, including a JsonArray with
        // no elements, ends up as Result.failure instead of being thrown.
        return try {
            // 3. Call the resolve endpoint.
            val queryParamResponse: FriendlyLinksResponse =
                resolveQueryParamEndpoint(cleanPath, rawParams)

            // Array values are reduced to their first element, other values to their primitive content
            val finalInfoMap = queryParamResponse.data?.mapValues { (_, value) ->
                (value as? JsonArray)?.get(0)?.jsonPrimitive?.contentOrNull
                    ?: value.jsonPrimitive.content
            } as? HashMap<String, String>

            // The filters are null when the response has no data or the mapped result is not a
            // HashMap.
            Result.success(
                FriendlyLinksResult(
                    params = finalInfoMap,
                    location = queryParamResponse.location
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private companion object {
        private const val OLX_SEGMENTS_DELIMITER = '/'
        private const val OLX_PARAMS_DELIMITER = ','
    }
}
