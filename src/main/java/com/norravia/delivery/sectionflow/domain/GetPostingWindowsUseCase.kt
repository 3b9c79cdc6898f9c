/*
 * Fetches the posting windows for an id and its address parts, then returns the list of windows.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPostingWindowsUseCase @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    internal val fulfillmentApi: FulfillmentApi,
) {
    suspend operator fun invoke(
        parameters: PostingWindowsParameters,
    ): List<PostingWindow> {
        // The API call runs on the IO dispatcher, whatever context the caller suspends from.
        return withContext(dispatchers.io) {
            val response = fulfillmentApi.getPostingWindows(
                id = parameters.id,
                postCode = parameters.postCode,
                city = parameters.city,
                county = parameters.county,
            )

            // getOrThrow turns a failed response into an exception that reaches the caller,
            // instead of returning a list.
            response.getOrThrow().windows
        }
    }
}
