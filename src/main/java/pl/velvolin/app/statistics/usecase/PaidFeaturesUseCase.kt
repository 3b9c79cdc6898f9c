/*
 * Fetches paid-feature statistics for one ad and period, returning a Result of
 * StatisticsPaidFeatureModel.
 */
package pl.velvolin.app.statistics.usecase

import base.app.data.remote.rest.provider.RestApiDataProvider
import pl.velvolin.app.statistics.data.StatisticsPaidFeatureModel
import pl.velvolin.domain.Result

/**
 * Implements no StatisticsUseCase, so it cannot be passed where that interface is expected.
 */
class PaidFeaturesUseCase(
    private val restApiDataProvider: RestApiDataProvider
) {
    suspend fun execute(
        adId: String,
        period: Int
    ): Result<StatisticsPaidFeatureModel> {
        return try {
            Result.Success(
                restApiDataProvider.getAdPaidFeaturesStatistics(adId, period)
            )
        } catch (exception: Exception) {
            // Provider exceptions become Result.Error.
            Result.Error(exception)
        }
    }
}
