package com.norravia.myads.impl.statistics

import com.norravia.myads.impl.statistics.datasource.AdStatisticsRepository
import com.norravia.myads.impl.statistics.datasource.model.Statistic
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * An ad's daily views and messages of the last [PERIOD] days, each day as its local midnight, and the days on which a
 * paid feature promoted it. A failed statistics call fails the whole result (with the repository's
 * StatisticUnavailableException); failed paid features only leave no day promoted.
 */
internal class AdStatisticsUseCase @Inject constructor(
    private val repository: AdStatisticsRepository
) {

    suspend fun execute(adId: String): Result<AdStats> = runCatching {
        val statistics = repository.getStatistics(adId, PERIOD).getOrThrow()
        val paidFeatures = repository.getPaidFeatures(adId, PERIOD).getOrDefault(emptyList())
        AdStats(
            views = statistics.pageViews.mapNotNull { it.toEntry() },
            messages = statistics.messages.mapNotNull { it.toEntry() },
            promotedDays = paidFeatures.flatMap { feature ->
                val from = feature.boughtAt?.let(::dayOf) ?: return@flatMap emptyList()
                val to = feature.expiresAt?.let(::dayOf) ?: from
                generateSequence(from) { day -> Calendar.getInstance().apply { timeInMillis = day; add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis }
                    .takeWhile { it <= to }
                    .toList()
            }.toSet()
        )
    }

    private fun Statistic.toEntry() = dayOf(date)?.let { AdStats.StatisticEntry(date = it, value = count) }

    /** The local midnight of a server date ("2026-12-10", or a time on that day: "2026-12-10 14:00:00"). */
    private fun dayOf(date: String): Long? =
        runCatching { SimpleDateFormat(DAY_FORMAT, Locale.US).parse(date.take(DAY_FORMAT.length))?.time }.getOrNull()

    private companion object {
        const val PERIOD = 30
        const val DAY_FORMAT = "yyyy-MM-dd"
    }
}

/** An ad's statistics, each day keyed by its local midnight. */
internal data class AdStats(
    val views: List<StatisticEntry>,
    val messages: List<StatisticEntry>,
    val promotedDays: Set<Long>
) {
    data class StatisticEntry(val date: Long, val value: Double)
}
