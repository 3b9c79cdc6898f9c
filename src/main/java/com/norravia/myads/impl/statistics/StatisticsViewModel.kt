/*
 * Loads one ad and its daily view and message statistics, then exposes the result as a single
 * StatisticsState flow for the screen. Reading state for the first time starts loadData. loadData
 * fetches the ad, then its statistics, and builds the two daily series at the same time with
 * buildStats. It then publishes Success, or sends any failure to handleStatisticsError. onUiEvent
 * turns clicks into one-shot events stored inside the Success state, which stay there until
 * EventHandled clears them. Refresh events run loadData again.
 */
package com.norravia.myads.impl.statistics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.ad.GetMyAdUseCase
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.statistics.datasource.StatisticUnavailableException
import com.norravia.myads.impl.statistics.ui.MyAdStats
import com.norravia.myads.impl.tracking.categories
import com.norravia.myads.impl.tracking.graphType
import com.norravia.myads.impl.utils.TimeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class StatisticsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val myAdUseCase: GetMyAdUseCase,
    private val adStatisticsUseCase: AdStatisticsUseCase,
    private val timeProvider: TimeProvider,
    private val statisticsDateFormatter: StatisticsDateFormatter,
    private val dispatchers: AppCoroutineDispatchers,
    private val tracker: Tracker
) : ViewModel() {

    companion object {
        /**
         * The window is capped at 30 days back from today, so a series has at most 31 daily
         * entries.
         */
        private const val MAX_STATS_SIZE_DAYS = 30
        private const val STATISTICS_CHUNK_SIZE = 7
    }

    /**
     * A missing, zero or negative id becomes 0, and loadData turns 0 into StatisticsState.Error
     * without making any request.
     */
    private val adId: Int by lazy {
        savedStateHandle.get<Int>("extra_ad_id")
            ?.takeIf { it > 0 }
            ?: 0
    }

    internal val _state = MutableStateFlow<StatisticsState>(StatisticsState.Loading)
    /**
     * Loading starts only when state is first read; later reads return the same flow without
     * loading again.
     */
    val state: StateFlow<StatisticsState> by lazy {
        loadData()
        _state
    }

    suspend fun buildStats(
        statistics: List<AdStats.StatisticEntry>,
        promotions: Set<Long>,
        createdAt: Date
    ): List<List<StatisticsState.Success.DailyStat>> = withContext(dispatchers.io) {
        // Both ends go through the same normalisation, so their difference is measured between
        // comparable day boundaries.
        val now = timeProvider.now().setTimeToMidnight()
        val creation = createdAt.time.setTimeToMidnight()
        // Example: an ad created 10 days ago gives 11 entries, and one created 45 days ago is
        // capped to 31 entries starting 30 days back. A creation date after today gives a negative
        // diff, and maxOf below turns that into an empty list.
        val diff = (now - creation).coerceAtMost(TimeUnit.DAYS.toMillis(MAX_STATS_SIZE_DAYS.toLong()))
        val chartSize = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).plus(1)
        val listStartAt = now - diff

        val rawList = List(maxOf(chartSize.toInt(), 0)) { index ->
            val dayMillis = listStartAt + TimeUnit.DAYS.toMillis(index.toLong())
            val date = dayMillis.setTimeToMidnight()
            // Days with no matching entry count as 0, and the lookup is a linear search for each
            // day.
            val value = statistics.find { it.date == date }?.value?.toLong()
            StatisticsState.Success.DailyStat(
                day = statisticsDateFormatter.format(Date(dayMillis)).orEmpty(),
                value = value ?: 0L,
                promoted = promotions.contains(date)
            )
        }
        // Example with 31 entries: the surplus is 3, so the first page holds items 0–6 and the
        // remaining 28 items split into four pages of 7. That gives five pages, and the first two
        // overlap on items 3–6.
        rawList.chunkedFixedSize(STATISTICS_CHUNK_SIZE)
    }

    /**
     * A null model still maps to usable defaults: an empty title, zero counts, loadedSuccessfully
     * false and categoryId 0.
     */
    internal fun MyAdModel?.map() = StatisticsState.Success.AdData(
        title = this?.title.orEmpty(),
        photoUrl = this?.photos?.firstOrNull(),
        totalStats = MyAdStats(
            answers = this?.stats?.answersTotal ?: 0,
            views = this?.stats?.views ?: 0,
            phoneViews = this?.stats?.phoneViews ?: 0,
            observing = this?.stats?.observing ?: 0,
            loadedSuccessfully = this?.stats?.loadedSuccessfully ?: false,
        ),
        promoteAction = this?.actions.orEmpty().any { it.type == ActionType.PROMOTE },
        categoryId = this?.categoryId ?: 0
    )

    // Every chunk has exactly windowSize items; when the size is not a multiple,
    // the first chunk overlaps the second one.
    private fun <E> List<E>.chunkedFixedSize(windowSize: Int): List<List<E>> = when {
        isEmpty() -> emptyList()
        // A list shorter than the window comes back as one page of its own, shorter length.
        windowSize > size -> listOf(this)
        else -> {
            val surplus = size % windowSize
            if (surplus == 0) {
                chunked(windowSize)
            } else {
                val mutableList = subList(surplus, size).chunked(windowSize).toMutableList()
                mutableList.add(0, subList(0, windowSize))
                mutableList
            }
        }
    }

    /**
     * Events are only stored while the state is Success; in any other state they are dropped.
     */
    private fun event(event: StatisticsState.Success.Event?) {
        (_state.value as? StatisticsState.Success)?.let {
            _state.value = it.copy(event = event)
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            // Declared outside try so the catch block can still use an ad that loaded before the
            // statistics request failed.
            var myAdModel: MyAdModel? = null
            if (adId == 0) {
                _state.value = StatisticsState.Error
                return@launch
            }
            try {
                // The ad is fetched before the statistics. If this call fails, myAdModel stays
                // null and the screen ends in the generic Error.
                myAdModel = myAdUseCase.invoke(adId).getOrThrow()
                val data = adStatisticsUseCase.execute(adId.toString()).getOrThrow()

                // If either async build fails, coroutineScope cancels the other one and rethrows
                // the failure into the catch below.
                coroutineScope {
                    val viewsStatsDeferred = async {
                        buildStats(
                            statistics = data.views,
                            promotions = data.promotedDays,
                            createdAt = myAdModel?.createdTime ?: Date(0)
                        )
                    }
                    val messagesStatsDeferred = async {
                        buildStats(
                            statistics = data.messages,
                            promotions = data.promotedDays,
                            createdAt = myAdModel?.createdTime ?: Date(0)
                        )
                    }
                    // The pageview is sent on every successful fetch, refreshes included, before
                    // the two series are awaited.
                    tracker.pageview("ad_statistics") {
                        adId(adId.toString())
                        categories(myAdModel?.categories.orEmpty())
                    }
                    _state.value = StatisticsState.Success(
                        ad = myAdModel.map(),
                        views = viewsStatsDeferred.await(),
                        messages = messagesStatsDeferred.await(),
                        true
                    )
                }

            } catch (exception: Throwable) {
                handleStatisticsError(error = exception, ad = myAdModel)
            }
        }
    }

    private fun handleStatisticsError(error: Throwable, ad: MyAdModel?) {
        // Only a StatisticUnavailableException that follows a successful ad load keeps the ad's
        // details on screen; every other failure shows the generic Error.
        _state.value = if (error is StatisticUnavailableException && ad != null) {
            StatisticsState.StatisticsError(ad.map(), hasStatisticsSuccessfully = false)
        } else {
            StatisticsState.Error
        }
    }

    fun onUiEvent(event: StatisticUiEvent) {
        when {
            event == StatisticUiEvent.PromoteClicked -> {
                tracker.event(name = "ad_statistics_promo") {
                    touchPointButton("ad_statistics")
                }
                // The category comes from the current Success state. If the state is not Success,
                // event() discards this navigation anyway.
                event(
                    StatisticsState.Success.Event.NavigateToVases(
                        adId = adId,
                        categoryId = (state.value as? StatisticsState.Success)?.ad?.categoryId
                    )
                )
            }
            event == StatisticUiEvent.AnswersClicked -> {
                event(StatisticsState.Success.Event.NavigateToChats(adId = adId))
            }
            event is StatisticUiEvent.NextChartPageNavigated -> {
                tracker.event("next7days_adstatistics_graph") {
                    graphType(event.statisticType)
                    adId(adId.toString())
                }
            }
            event is StatisticUiEvent.PreviousChartPageNavigated -> {
                tracker.event("previous7days_adstatistics_graph") {
                    graphType(event.statisticType)
                    adId(adId.toString())
                }
            }
            // Existing content stays visible and is flagged swipeRefresh while loadData runs again
            // and replaces the state.
            event == StatisticUiEvent.ReloadNowStatistic -> {
                (_state.value as? StatisticsState.Success)?.let {
                    _state.value = it.copy(swipeRefresh = true)
                }
                loadData()
            }
            event == StatisticUiEvent.SwipeRefresh -> {
                (_state.value as? StatisticsState.Success)?.let {
                    _state.value = it.copy(swipeRefresh = true)
                }
                loadData()
            }
            event == StatisticUiEvent.ErrorRefresh -> {
                // The error screen has no content to keep, so the state drops back to Loading
                // before reloading.
                _state.value = StatisticsState.Loading
                loadData()
            }
            event == StatisticUiEvent.EventHandled -> {
                event(null)
            }
        }
    }

    override fun onCleared() {
        // Sent once when the ViewModel is cleared, before the superclass cleanup runs.
        tracker.event("ad_statistics_close") {
            adId(adId.toString())
        }
        super.onCleared()
    }

}
