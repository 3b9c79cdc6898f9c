/*
 * Fetches replies statistics for one ad and period from the REST provider, wrapped in Result.
 */
package pl.velvolin.app.statistics.usecase

import base.app.data.remote.rest.provider.RestApiDataProvider
import base.app.feature.statistics.usecase.StatisticsUseCase
import pl.velvolin.app.statistics.data.StatisticsModel
import pl.velvolin.domain.Result

class AdAnswersStatisticsUseCase(
    private val restApiDataProvider: RestApiDataProvider
) : StatisticsUseCase {

    override suspend fun execute(
        adId: String,
        period: Int
    ): Result<StatisticsModel> {
        return try {
            Result.Success(
                restApiDataProvider.getAdAnswersStatistics(adId, period)
            )
        } catch (exception: Exception) {
            // Any Exception from the provider becomes Result.Error, so callers branch on the
            // result rather than catch.
            Result.Error(exception)
        }
    }
}
