/*
 * Models the statistics screen as a sealed state: loading, a plain error, an error that still
 * holds ad data, or success with daily view and message series plus an optional navigation event.
 */
package com.norravia.myads.impl.statistics

import com.norravia.myads.impl.statistics.ui.MyAdStats

sealed class StatisticsState {

    object Loading : StatisticsState()

    object Error : StatisticsState()

    /**
     * Keeps the ad's data so it can still be shown when statistics fail, unlike the data-free
     * Error object.
     */
    data class StatisticsError(
        val ad: Success.AdData,
        val hasStatisticsSuccessfully: Boolean,
        val swipeRefresh: Boolean = false,
    ) : StatisticsState()

    data class Success(
        val ad: AdData,
        val views: List<List<DailyStat>>,
        val messages: List<List<DailyStat>>,
        val hasStatisticsSuccessfully : Boolean,
        val swipeRefresh: Boolean = false,
        val event: Event? = null
    ) : StatisticsState() {

        data class DailyStat(
            val day: String,
            val value: Long,
            val promoted: Boolean,
        )

        data class AdData(
            val title: String,
            val photoUrl: String?,
            val totalStats: MyAdStats,
            val promoteAction: Boolean,
            val categoryId: Int,
        )

        sealed class Event {

            class NavigateToChats(val adId: Int) : Event()

            class NavigateToVases(val adId: Int, val categoryId: Int?) : Event()

        }
    }
}
