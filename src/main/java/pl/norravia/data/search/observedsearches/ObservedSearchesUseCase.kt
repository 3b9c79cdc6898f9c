/*
 * Fetches the observed searches from the default endpoint or from a given url. Returns the mapped
 * model, or a failure holding any thrown or validation error, as a Result.
 */
package pl.norravia.data.search.observedsearches

import javax.inject.Inject
import pl.velvolin.data.net.responses.openapi.ObservedSearchesModel
import pl.velvolin.logic.connection.services.restapi.RestApiService

class ObservedSearchesUseCase @Inject constructor(
    private val service: RestApiService,
) {
    suspend fun execute(url: String? = null): Result<ObservedSearchesModel> {
       return runCatching {
            val response = when {
                url.isNullOrEmpty() -> service.getObservedSearches()
                else -> service.getObservedSearchesWithUrl(url)
            }
            // An invalid model becomes a failure whose exception message is the model's error
            // text.
            response.mapToModel().let { model ->
                if (model.isValid()) model else error(model.error.orEmpty())
            }
        }
    }
}
