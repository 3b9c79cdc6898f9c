/*
 * Loads the statistics and paid features for one ad and period, and turns them into a
 * StatisticsData for the screen. loadData runs both use cases at the same time on the background
 * dispatcher and waits for both. When both succeed, it converts the chart and payment dates, fills
 * in missing chart days and posts the result. The progress of each load is posted to uiState, so
 * observers read the data together with the state.
 */
package pl.velvolin.app.statistics.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.kit.common.coroutines.Dispatchers2
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pl.velvolin.app.statistics.data.StatisticsModel
import pl.velvolin.app.statistics.data.StatisticsPaidFeatureModel
import pl.velvolin.app.statistics.usecase.PaidFeaturesUseCase
import pl.velvolin.data.statistics.ChartData
import pl.velvolin.data.statistics.PaymentData
import pl.velvolin.domain.Result
import shared.app.feature.statistics.model.StatisticsData
import shared.app.feature.statistics.model.StatisticsDates
import shared.app.feature.statistics.usecase.StatisticsUseCase
import shared.app.time.DateConverter
import shared.lib.base.time.DateArithmetic
import java.util.Collections
import java.util.Date
import java.util.HashMap

abstract class StatisticsViewModel(
    private val statisticsUseCase: StatisticsUseCase,
    private val paidFeaturesUseCase: PaidFeaturesUseCase,
    private val dispatchers: Dispatchers2
) : ViewModel() {

    /**
     * Holds the last successful result; a failed load leaves it unchanged.
     */
    val statisticsData = MutableLiveData<StatisticsData>()
    val uiState = MutableLiveData(UiState.NONE)

    /**
     * Dates must be converted before gap filling, because the day keys are computed from the
     * converted dates.
     */
    private fun StatisticsModel.prepareCharts(): Map<Int, ChartData?> {
        chartData.convertChartDates()
        return chartData.fillDateGaps()
    }

    private fun StatisticsPaidFeatureModel.preparePayments(): List<PaymentData> {
        data.convertPaymentDates()
        return data
    }

    // Adds an empty entry for every missing day from the earliest entry (or 30 days back) up to today
    private fun List<ChartData>.fillDateGaps(): Map<Int, ChartData?> {
        // If two entries share a day key, the later one in the list replaces the earlier.
        val asTableLookup = HashMap<Int, ChartData>()
        forEach { chart ->
            asTableLookup[StatisticsDates.dayKey(chart.date)] = chart
        }
        val operatingDate = Date()
        var startDate = DateArithmetic.addDays(operatingDate, -30)
        if (asTableLookup.size > 0) {
            // The start is the date of the entry with the smallest key, so it can be more or less
            // than 30 days back.
            asTableLookup[Collections.min(asTableLookup.keys)]?.date?.let { startDate = it }
        }
        val daysDiff = StatisticsDates.daysBetween(startDate, operatingDate)
        asTableLookup.apply {
            // The range is inclusive, so a daysDiff of 30 gives 31 days; existing entries are kept
            // and only absent days get a count of 0.
            for (daysAdded in 0..daysDiff) {
                val key = DateArithmetic.addDays(startDate, daysAdded)
                val keyFormatted = StatisticsDates.dayKey(key)
                val chartData = get(keyFormatted)
                if (chartData == null) {
                    put(keyFormatted, ChartData(key, 0))
                }
            }
        }
        return asTableLookup
    }

    fun loadData(adId: String, period: Int) {
        uiState.postValue(UiState.LOADING)

        // The use cases run concurrently; waiting on both means the slower call sets when the
        // result is posted.
        viewModelScope.launch(dispatchers.background()) {
            val statisticsAsync = async { statisticsUseCase.execute(adId, period) }
            val paidFeatureAsync = async { paidFeaturesUseCase.execute(adId, period) }
            val statistics = statisticsAsync.await()
            val paidFeatures = paidFeatureAsync.await()

            // Any failure, from either call, posts ERROR without touching statisticsData.
            if (paidFeatures is Result.Success && statistics is Result.Success) {
                // The data is posted before LOADED.
                statisticsData.postValue(
                    StatisticsData(
                    statistics.data.prepareCharts(),
                    paidFeatures.data.preparePayments()
                ))
                uiState.postValue(UiState.LOADED)
            } else {
                uiState.postValue(UiState.ERROR)
            }
        }
    }

    /**
     * Converts the dates in place, changing the list's own ChartData objects.
     */
    private fun List<ChartData>.convertChartDates() {
        forEach {
            it.date = DateConverter.convert(it.date)
        }
    }

    private fun List<PaymentData>.convertPaymentDates() {
        forEach {
            it.boughtAt = DateConverter.convert(it.boughtAt)
            it.expiresAt = DateConverter.convert(it.expiresAt)
        }
    }

    companion object
}
