/*
 * Shows the paged history of bulk actions as a Compose screen that switches between a list, a
 * loading spinner, an empty view and an error view. BulkActionsHistoryScreen collects the
 * PagingData flow into LazyPagingItems once and passes that object down, so the list,
 * pull-to-refresh, append spinner and retry buttons all act on the same paging state. The list
 * groups entries by status in two passes over the loaded items, and HistoryEntry draws a section
 * title above the first entry of each group. The error view picks its icon and texts from the kind
 * of failure and gets a reload callback that refreshes the paging data. Three previews feed fixed
 * flows to the screen.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isAppendingError
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.common.paging.compose.refreshError
import com.norravia.datetime.dateFormatters
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.Status
import com.norravia.myads.impl.utils.isNetworkConnectionError
import com.norravia.myads.impl.utils.paging.ListAppendError
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import java.net.UnknownHostException
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The when picks the first check that holds, in the order success, loading, empty, error, so a
 * state matching several checks gets the earliest branch; when none holds, the screen draws
 * nothing. The caller's modifier goes to whichever branch is drawn, with 16dp padding added for
 * the empty and error views.
 */
@Composable
fun BulkActionsHistoryScreen(
    historyFlow: Flow<PagingData<BulkActionsHistoryEntry>>,
    onClick: (BulkActionsHistoryEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsLazyPagingItems remembers the collected items across recompositions, and every
    // child below reads and drives this one object.
    val lazyHistory: LazyPagingItems<BulkActionsHistoryEntry> = historyFlow.collectAsLazyPagingItems()
    when {
        lazyHistory.isSuccess -> BulkActionsHistory(
            items = lazyHistory,
            onClick = onClick,
            modifier = modifier
        )
        lazyHistory.isLoading -> Box(modifier, contentAlignment = Alignment.Center) {
            OlxProgressIndicator()
        }
        lazyHistory.isEmpty -> EmptyHistory(modifier.padding(16.dp))
        lazyHistory.isError -> ErrorHistory(
            modifier.padding(16.dp),
            lazyHistory.refreshError
        ) {
            // Reload from the error view starts a new load through refresh, while the append-error
            // row below uses retry instead.
            lazyHistory.refresh()
        }
    }
}

/**
 * Preview of the list with three sample entries; copy overrides the ids so each entry has its own
 * id, "1", "2" and "3".
 */
@Composable
@PreviewLightDark
fun BulkActionsHistoryScreenPreview() {
    OlxTheme {
        BulkActionsHistoryScreen(
            historyFlow = flow {
                emit(
                    PagingData.from(
                        listOf(
                            QUEUED_BULK_DELIVERY_HISTORY_ENTRY.copy(id = "1"),
                            SUCCESS_BULK_DELIVERY_HISTORY_ENTRY.copy(id = "2"),
                            MIXED_BULK_DELIVERY_HISTORY_ENTRY.copy(id = "3")
                        )
                    )
                )
            },
            onClick = {},
        )
    }
}

/**
 * Preview fed an empty PagingData, so the screen has no entries to show.
 */
@Composable
@PreviewLightDark
fun BulkActionsHistoryEmptyScreenPreview() {
    OlxTheme {
        BulkActionsHistoryScreen(
            historyFlow = flow {
                emit(PagingData.empty())
            },
            onClick = {},
        )
    }
}

/**
 * Preview whose flow throws UnknownHostException as soon as it is collected, instead of emitting
 * any PagingData.
 */
@Composable
@PreviewLightDark
fun BulkActionsHistoryErrorScreenPreview() {
    OlxTheme {
        BulkActionsHistoryScreen(
            historyFlow = flow { throw UnknownHostException() },
            onClick = {},
        )
    }
}

/**
 * Draws the loaded entries in one LazyColumn inside a pull-to-refresh box. Rows come in this
 * order: description header, in-progress section, completed section, then an append spinner and an
 * append-error row when their checks hold.
 */
@Composable
private fun BulkActionsHistory(
    items: LazyPagingItems<BulkActionsHistoryEntry>,
    onClick: (BulkActionsHistoryEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The indicator state follows items.isRefreshing, and a pull calls items.refresh(), which
    // starts a new load of the paged data.
    val pullRefreshState = rememberPullRefreshState(items.isRefreshing, { items.refresh() })
    val context = LocalContext.current
    // The formatters come from the current Context; every entry in both sections gets the same
    // fullNumericDate formatter.
    val dateFormatters = context.dateFormatters
    Box(modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            Modifier
                .background(tokens.global.backgroundGlobalSecondary)
                .padding(16.dp)
        ) {
            item {
                HistoryHeader()
            }

            // In-progress entries are listed first, then completed ones; each section title is shown once.
            val firstInProgressIndex = items.itemSnapshotList.indexOfFirst { it?.status == Status.InProgress }
            // itemSnapshotList holds null for items not loaded yet, so indexOfFirst finds only
            // loaded entries and returns -1 when none is in progress, in which case no entry
            // passes the status check. Example: statuses [Completed, InProgress, InProgress] give
            // firstInProgressIndex 1, so index 1 is drawn with the title and index 2 without.
            items(items.itemCount) { index ->
                when (val item = items[index]) {
                    // Null marks a placeholder that is not loaded yet; reading items[index] still
                    // reports the access to Paging, which can trigger loading more pages.
                    null -> {
                        // nothing
                    }
                    else -> {
                        // Only the first loaded in-progress entry gets the section title.
                        // That is how HistoryEntry knows to draw the section title just once,
                        // above that first entry.
                        if (item.status == Status.InProgress) {
                            // The flag is false only at the first in-progress index, and
                            // HistoryEntry draws the title exactly when the flag is false.
                            HistoryEntry(
                                entry = item,
                                isSectionHeaderDisplayed = index != firstInProgressIndex,
                                sectionTitle = R.string.bulk_delivery_history_progress,
                                onClick = onClick,
                                formatter = dateFormatters.fullNumericDate
                            )
                        }
                    }
                }
            }

            // With statuses [Completed, InProgress, InProgress], firstCompletedIndex is 0, so
            // index 0 is drawn with the completed title below both in-progress rows. An entry
            // whose status matches neither check is drawn in neither pass.
            val firstCompletedIndex = items.itemSnapshotList.indexOfFirst { it?.status == Status.Completed }
            // Every index is emitted again here, so the column holds two lazy items per index, and
            // at least one of each pair draws nothing.
            items(items.itemCount) { index ->
                when (val item = items[index]) {
                    null -> {
                        // nothing
                    }
                    else -> {
                        // Same once-only title rule as the in-progress section, with its own first index.
                        if (item.status == Status.Completed) {
                            HistoryEntry(
                                entry = item,
                                isSectionHeaderDisplayed = index != firstCompletedIndex,
                                sectionTitle = R.string.bulk_delivery_history_completed,
                                onClick = onClick,
                                formatter = dateFormatters.fullNumericDate
                            )
                        }
                    }
                }
            }

            // The spinner row is added as the last list item only while isAppending holds.
            if (items.isAppending) {
                item {
                    OlxProgressIndicator()
                }
            }

            // The append-error row calls retry, which reruns the failed load and keeps the entries
            // already loaded, unlike the refresh used by pull-to-refresh.
            if (items.isAppendingError) {
                item {
                    ListAppendError(onRetry = { items.retry() }, modifier = Modifier.fillMaxWidth())
                }
            }
        }

        // Declared after the LazyColumn in the same Box, so it is drawn over the list, aligned to
        // the top centre.
        PullRefreshIndicator(
            items.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = tokens.global.backgroundGlobalPrimary.copy(
                alpha = when {
                    // The background is opaque while progress is non-zero and fully transparent at
                    // 0; a pull to half the threshold gives progress 0.5 and therefore alpha 1f.
                    pullRefreshState.progress != 0f -> 1f
                    else -> 0f
                }
            )
        )
    }
}

/**
 * Draws one entry, optionally preceded by its section title, then an 8dp gap and the list item.
 * The title is drawn only when isSectionHeaderDisplayed is false, which BulkActionsHistory sets
 * for the first loaded entry of each status. The click lambda hands this entry to onClick, so
 * callers receive the whole entry rather than an index.
 */
@Composable
private fun HistoryEntry(
    entry: BulkActionsHistoryEntry,
    isSectionHeaderDisplayed: Boolean,
    @StringRes sectionTitle: Int,
    onClick: (BulkActionsHistoryEntry) -> Unit,
    formatter: DateTimeFormatter,
) {
    if (!isSectionHeaderDisplayed) {
        Text(
            text = stringResource(sectionTitle),
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 8.dp
            ),
            style = P2.copy(
                color = tokens.text.textGlobalSecondary
            )
        )
    }
    Spacer(Modifier.height(8.dp))
    BulkActionsHistoryListItem(
        modifier = Modifier.fillMaxWidth(),
        entry = entry,
        formatter = formatter,
        onClick = { onClick(entry) }
    )
}

/**
 * Info line at the top of the list: a 16dp icon tinted with the primary icon colour, followed by
 * the history description; the icon has no content description, so screen readers announce only
 * the text.
 */
@Composable
private fun HistoryHeader() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.olx_ic_myolx_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp, 16.dp),
            colorFilter = ColorFilter.tint(tokens.icon.iconGlobalPrimary)
        )
        Text(
            text = stringResource(R.string.bulk_actions_history_description),
            modifier = Modifier.padding(start = 8.dp),
            style = P4.copy(
                color = tokens.text.textGlobalSecondary
            )
        )
    }
}

/**
 * A 120dp illustration, a bold title and a description, centred in a column; unlike the error
 * view, it offers no action.
 */
@Composable
private fun EmptyHistory(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.olx_ic_no_ads_1),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = stringResource(R.string.bulk_delivery_history_empty_title),
            modifier = Modifier.padding(top = 24.dp),
            style = H4.bold().copy(
                color = tokens.text.textGlobalPrimary
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.bulk_actions_history_empty_description),
            modifier = Modifier.padding(top = 16.dp),
            style = P2.copy(
                color = tokens.text.textGlobalPrimary
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Chooses the error view from the refresh error, which may be null; isNetworkConnectionError
 * decides between the no-internet texts and the generic history error texts, and both variants get
 * the same onReload.
 */
@Composable
private fun ErrorHistory(modifier: Modifier = Modifier, e: Throwable?, onReload: () -> Unit) {
    when {
        e.isNetworkConnectionError() -> {
            ErrorHistoryContent(
                modifier = modifier,
                iconResource = R.drawable.olx_ic_no_internet,
                title = R.string.error_title_no_internet,
                description = R.string.error_message_no_internet,
                onReload = onReload
            )
        }
        else -> {
            ErrorHistoryContent(
                modifier = modifier,
                iconResource = R.drawable.olx_ic_warning,
                title = R.string.bulk_actions_history_error_title,
                description = R.string.bulk_actions_history_error_description,
                onReload = onReload
            )
        }
    }
}

/**
 * Shared layout for both error variants: icon, title and description spaced like the empty view,
 * plus a big primary button whose tap calls onReload; the button label is the same in both
 * variants.
 */
@Composable
private fun ErrorHistoryContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    onReload: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconResource),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(top = 24.dp),
            style = H4.bold().copy(
                color = tokens.text.textGlobalPrimary
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(description),
            modifier = Modifier.padding(top = 16.dp),
            style = P2.copy(
                color = tokens.text.textGlobalPrimary
            ),
            textAlign = TextAlign.Center
        )
        OlxPrimaryButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.bulk_actions_history_error_cta),
            variant = ButtonVariant.BIG,
            onClick = onReload
        )
    }
}
