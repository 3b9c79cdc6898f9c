/*
 * Turns the current StatisticsState into the ad statistics screen: Loading shows a centred
 * spinner, Error shows a generic error with retry, and both Success and StatisticsError go through
 * one shared content layout. That layout puts the ad header, two daily charts (views and replies)
 * or an unavailable card, and notes in a scrolling column inside a pull-to-refresh container. No
 * state is changed here; every user action becomes a StatisticUiEvent passed to onEvent. Those
 * callbacks are wrapped in remember(onEvent), so each keeps the same identity across
 * recompositions until onEvent itself changes.
 */
package com.norravia.myads.impl.statistics.ui

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.myads.impl.statistics.StatisticUiEvent
import com.norravia.myads.impl.statistics.StatisticsState
import com.norravia.myads.impl.statistics.datasource.StatisticType
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric

@Composable
internal fun AdStatistics(
    statisticsState: State<StatisticsState>,
    onEvent: (StatisticUiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading value inside composition subscribes this composable to the State, so the screen
    // recomposes whenever a new StatisticsState is set.
    when (val state = statisticsState.value) {
        is StatisticsState.Success -> {
            AdStatisticsContent(
                message = state.ad,
                views = state.views,
                messages = state.messages,
                hasStatisticsSuccessfully = state.hasStatisticsSuccessfully,
                isPullToRefreshRefreshing = state.swipeRefresh,
                onEvent = onEvent,
                modifier = modifier
            )
        }

        is StatisticsState.StatisticsError -> {
            // StatisticsError still carries the ad data, so the header stays visible. Empty view
            // and message lists are passed, and its own hasStatisticsSuccessfully flag decides
            // whether charts or the unavailable card are shown.
            AdStatisticsContent(
                message = state.ad,
                views = arrayListOf(),
                messages = arrayListOf(),
                hasStatisticsSuccessfully = state.hasStatisticsSuccessfully,
                isPullToRefreshRefreshing = state.swipeRefresh,
                onEvent = onEvent,
                modifier = modifier
            )
        }

        // Loading and Error are matched by equality rather than with is, so they are single object
        // values with no data of their own.
        StatisticsState.Loading -> {
            // This box fills the available space with Modifier rather than the caller's modifier,
            // and centres the spinner inside it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                OlxProgressIndicator()
            }
        }

        StatisticsState.Error -> {
            // Retrying only emits ErrorRefresh; whatever handles the event decides when the state
            // leaves Error.
            OlxError(
                errorType = OlxErrorGeneric(
                    onRetry = remember(onEvent) { { onEvent(StatisticUiEvent.ErrorRefresh) } }
                )
            )
        }
    }
}

/**
 * Each inner list of views and messages is one chart page of daily values. For example, the
 * preview passes one page holding two days.
 */
@Composable
private fun AdStatisticsContent(
    message: StatisticsState.Success.AdData,
    views: List<List<StatisticsState.Success.DailyStat>>,
    messages: List<List<StatisticsState.Success.DailyStat>>,
    hasStatisticsSuccessfully: Boolean,
    isPullToRefreshRefreshing: Boolean,
    onEvent: (StatisticUiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val onSwipeRefresh: () -> Unit = remember(onEvent) {
        { onEvent(StatisticUiEvent.SwipeRefresh) }
    }
    // The indicator spins for as long as isPullToRefreshRefreshing is true. A pull only emits
    // SwipeRefresh, and the spinner stops once the incoming state reports swipeRefresh as false.
    val state = rememberPullRefreshState(
        refreshing = isPullToRefreshRefreshing,
        onRefresh = onSwipeRefresh
    )
    // pullRefresh reacts to nested scroll, so it sits on the parent of the vertically scrolling
    // column and gets drags once the column is scrolled to its top. The indicator is declared
    // after the column, so it is drawn on top of it.
    Box(
        modifier = Modifier.pullRefresh(state),
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier is applied to this column, not to the outer box.
        Column(
            modifier = modifier
                .background(tokens.global.backgroundGlobalSecondary)
                .verticalScroll(rememberScrollState())
        ) {
            // Header for the ad. Its two callbacks emit PromoteClicked and AnswersClicked.
            StatisticsAdContent(
                message = message,
                onPromoteListingClick = remember(onEvent) { {
                    onEvent(StatisticUiEvent.PromoteClicked)
                } },
                onShowAllAnswersClick = remember(onEvent) {
                    { onEvent(StatisticUiEvent.AnswersClicked) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(tokens.global.backgroundGlobalPrimary)
            )
            Spacer(Modifier.padding(top = 16.dp))
            // When true, both charts are shown. When false, both are replaced by a single card
            // with a reload action.
            if (hasStatisticsSuccessfully) {
                // Paging past either end of the views chart emits a navigation event tagged
                // StatisticType.Views, so the handler knows which chart's page to load.
                StatisticsChart(
                    subtitle = stringResource(id = R.string.statistics_views),
                    dailyStats = views,
                    onNextMonthReached = remember(onEvent) {
                        {
                            onEvent(
                                StatisticUiEvent.NextChartPageNavigated(
                                    statisticType = StatisticType.Views
                                )
                            )
                        }
                    },
                    onPreviousMonthReached = remember(onEvent) {
                        {
                            onEvent(
                                StatisticUiEvent.PreviousChartPageNavigated(
                                    statisticType = StatisticType.Views
                                )
                            )
                        }
                    },
                    modifier = Modifier.background(tokens.global.backgroundGlobalPrimary)
                )
                Spacer(Modifier.padding(top = 16.dp))
                // Replies chart, fed from messages. Its paging events carry
                // StatisticType.Messages, so they never move the views chart.
                StatisticsChart(
                    subtitle = stringResource(id = R.string.replies),
                    dailyStats = messages,
                    onNextMonthReached = remember(onEvent) {
                        {
                            onEvent(
                                StatisticUiEvent.NextChartPageNavigated(
                                    statisticType = StatisticType.Messages
                                )
                            )
                        }
                    },
                    onPreviousMonthReached = remember(onEvent) {
                        {
                            onEvent(
                                StatisticUiEvent.PreviousChartPageNavigated(
                                    statisticType = StatisticType.Messages
                                )
                            )
                        }
                    },
                    modifier = Modifier.background(tokens.global.backgroundGlobalPrimary)
                )
            } else {
                // Reload emits ReloadNowStatistic, which is a separate event from both
                // pull-to-refresh and the full-screen ErrorRefresh.
                StatisticsChartUnavailable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(tokens.global.backgroundGlobalPrimary),
                    onReloadEventCallback = remember(onEvent) {
                        { onEvent(StatisticUiEvent.ReloadNowStatistic) }
                    }
                )
            }
            Spacer(Modifier.padding(top = 16.dp))
            // The notes block is shown in every content state, whether or not the charts loaded.
            StatisticsNotes(
                modifier = Modifier.background(tokens.global.backgroundGlobalPrimary)
            )
            Spacer(Modifier.padding(top = 16.dp))
        }
        // The indicator is centred at the top of the box and stays there regardless of the
        // column's scroll position.
        PullRefreshIndicator(
            refreshing = isPullToRefreshRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The two annotations render the same preview in day and night UI modes.
 */
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun AdStatisticsContentPreview() {
    // Preview data is one chart page with two days, where the second day is marked as promoted.
    val dailyStats = listOf(
        listOf(
            StatisticsState.Success.DailyStat(
                day = "10.10",
                value = 10,
                promoted = false
            ),
            StatisticsState.Success.DailyStat(
                day = "11.10",
                value = 15,
                promoted = true
            )
        )
    )
    // OlxTheme wraps the preview so that tokens used for backgrounds resolve to the theme's
    // values.
    OlxTheme {
        Box(
            modifier = Modifier.background(tokens.global.backgroundGlobalPrimary),
            contentAlignment = Alignment.TopStart
        ) {
            // The same one-page list feeds both charts, and hasStatisticsSuccessfully is true, so
            // both charts render. onEvent ignores every event, so taps and pulls in the preview do
            // nothing.
            AdStatisticsContent(
                message = StatisticsState.Success.AdData(
                    title = "Test ad",
                    photoUrl = null,
                    totalStats = MyAdStats(
                        answers = 2,
                        views = 25,
                        phoneViews = 1,
                        observing = 3,
                        loadedSuccessfully = true
                    ),
                    promoteAction = true,
                    categoryId = 0
                ),
                views = dailyStats,
                messages = dailyStats,
                isPullToRefreshRefreshing = false,
                hasStatisticsSuccessfully = true,
                onEvent = {}
            )
        }
    }
}
