/*
 * Fetches category counters from the REST service with optional query parameters and maps the
 * response into a domain Result.
 */
package pl.norravia.data.categories

import pl.norravia.data.categories.mappers.toCategoriesCount
import pl.norravia.data.categories.model.CategoriesCount
import pl.velvolin.domain.Result
import pl.velvolin.logic.connection.services.restapi.RestApiService

/**
 * This UseCase gets category counters.
 */
class CategoryCountersUseCase(
    val restApi: RestApiService,
) {

    suspend fun execute(queryParams: Map<String, String> = mapOf()): Result<CategoriesCount> =
        try {
            val response = restApi.getCategoryCounters(queryParams)
            Result.Success(response.toCategoriesCount())
        } catch (e: Exception) {
            // Any Exception from the request or the mapping is returned as Result.Error instead of
            // reaching the caller.
            Result.Error(e)
        }
}
