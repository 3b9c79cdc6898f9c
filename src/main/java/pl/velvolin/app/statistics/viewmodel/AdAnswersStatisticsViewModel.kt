/*
 * Binds the shared statistics loading and chart preparation to ad answer statistics by passing an
 * AdAnswersStatisticsUseCase to the common base view model.
 */
package pl.velvolin.app.statistics.viewmodel

import core.kit.common.coroutines.Dispatchers2
import pl.velvolin.app.statistics.usecase.AdAnswersStatisticsUseCase
import pl.velvolin.app.statistics.usecase.PaidFeaturesUseCase

class AdAnswersStatisticsViewModel(
    statisticsUseCase: AdAnswersStatisticsUseCase,
    paidFeaturesUseCase: PaidFeaturesUseCase,
    dispatchers: Dispatchers2
) : StatisticsViewModel(
    statisticsUseCase,
    paidFeaturesUseCase,
    dispatchers
)
