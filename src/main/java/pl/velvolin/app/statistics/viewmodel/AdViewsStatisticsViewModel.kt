/*
 * Binds the shared statistics loading and chart preparation to ad view statistics by passing an
 * AdViewsStatisticsUseCase to the base view model.
 */
package pl.velvolin.app.statistics.viewmodel

import core.kit.common.coroutines.Dispatchers2
import pl.velvolin.app.statistics.usecase.AdViewsStatisticsUseCase
import pl.velvolin.app.statistics.usecase.PaidFeaturesUseCase

class AdViewsStatisticsViewModel(
    statisticsUseCase: AdViewsStatisticsUseCase,
    paidFeaturesUseCase: PaidFeaturesUseCase,
    dispatchers: Dispatchers2
) : StatisticsViewModel(
    statisticsUseCase,
    paidFeaturesUseCase,
    dispatchers
)
