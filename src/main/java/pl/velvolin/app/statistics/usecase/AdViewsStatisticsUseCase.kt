/*
 * Fetches views statistics for one ad and period from the REST provider; same contract as the
 * replies use case, only the endpoint differs.
 */
package pl.velvolin.app.statistics.usecase

import base.app.data.remote.rest.provider.RestApiDataProvider
import base.app.feature.statistics.usecase.StatisticsUseCase
import pl.velvolin.app.statistics.data.StatisticsModel
import pl.velvolin.domain.Result

class AdViewsStatisticsUseCase(
    private val restApiDataProvider: RestApiDataProvider
) : StatisticsUseCase {

    override suspend fun execute(
        adId: String,
        period: Int
    ): Result<StatisticsModel> {
        // Exceptions thrown by the provider come back as Result.Error.
        return try {
            Result.Success(
                restApiDataProvider.getAdViewsStatistics(adId, period)
            )
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
}
