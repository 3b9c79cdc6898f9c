/*
 * Models the statistics screen's user actions as a sealed hierarchy, so a when over them can be
 * exhaustive; most are data-free singletons.
 */
package com.norravia.myads.impl.statistics

import com.norravia.myads.impl.statistics.datasource.StatisticType

internal sealed class StatisticUiEvent {

    object SwipeRefresh : StatisticUiEvent()
    object AnswersClicked : StatisticUiEvent()
    object PromoteClicked : StatisticUiEvent()
    object EventHandled : StatisticUiEvent()
    object ErrorRefresh : StatisticUiEvent()
    object ReloadNowStatistic : StatisticUiEvent()

    /**
     * Names which statistic type's chart the paging applies to; the previous-page event below
     * carries the same field.
     */
    data class NextChartPageNavigated(val statisticType: StatisticType) : StatisticUiEvent()
    data class PreviousChartPageNavigated(val statisticType: StatisticType) : StatisticUiEvent()

}
