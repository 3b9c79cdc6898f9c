/*
 * Shows a paged list of bulk ad action error entries in Compose, switching between the list, a
 * loading spinner, an empty state and an error state. BulkAdActionErrorListScreen collects the
 * paging flow once and passes the resulting LazyPagingItems down, so the state checks, refresh and
 * retry all act on the same stream. BulkActionsErrorList adds pull-to-refresh and footers for
 * loading and failing appends. ErrorListError picks network or generic error copy, and
 * ErrorListErrorContent lays it out with a reload button that restarts loading. The preview
 * functions feed a fixed list, an empty flow and a failing flow.
 */
package com.norravia.myads.impl.bulk.actions.errorList

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import com.norravia.myads.impl.utils.isNetworkConnectionError
import com.norravia.myads.impl.utils.paging.ListAppendError
import com.norravia.myads.impl.utils.paging.ListAppendLoader
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

@Composable
fun BulkAdActionErrorListScreen(
    modifier: Modifier = Modifier,
    errorListFlow: Flow<PagingData<BulkAdActionErrorListEntry>>
) {
    // The collected items recompose this function as pages and load states change, so the branch
    // below is chosen again on each update.
    val errorList = errorListFlow.collectAsLazyPagingItems()

    // The branches are tested in order and the first true one wins, so isSuccess takes precedence
    // over isLoading when both hold; if no flag holds, nothing is drawn.
    when {
        errorList.isSuccess -> BulkActionsErrorList(
            modifier = modifier,
            errorList = errorList
        )

        errorList.isLoading -> Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            OlxProgressIndicator()
        }

        // Padding is added here only for the empty and error states; the list and the spinner
        // receive the caller's modifier unchanged.
        errorList.isEmpty -> ErrorListEmpty(modifier.padding(16.dp))

        errorList.isError -> ErrorListError(
            modifier.padding(16.dp),
            throwable = errorList.refreshError,
            onReload = { errorList.refresh() }
        )
    }
}

/**
 * Unlike the error state, this has no button, so the empty state offers no way to reload.
 */
@Composable
internal fun ErrorListEmpty(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.olx_ic_no_ads_1),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.bulk_delivery_history_empty_title),
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.bulk_actions_history_empty_description),
            style = p2.copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Each row is preceded by its own 8 dp spacer, so the first row also sits 8 dp below the list's
 * top padding.
 */
@Composable
internal fun ErrorListEntry(
    errorListEntry: BulkAdActionErrorListEntry
) {
    Spacer(
        modifier = Modifier.height(8.dp)
    )
    BulkAdActionErrorListItem(
        modifier = Modifier.fillMaxWidth(),
        bulkAdActionErrorListEntry = errorListEntry,
    )
}

@PreviewLightDark
@Composable
fun BulkActionsErrorListScreenPreview() {
    OlxTheme {
        BulkActionsErrorList(
            errorList = flowOf(
                PagingData.from(
                    List(50) {
                        // Every entry is the same except the message, which is drawn at random per
                        // entry and can change whenever the preview recomposes.
                        BulkAdActionErrorListEntry(
                            title = "1234542",
                            price = "120",
                            currency = "zł",
                            imageUrl = null,
                            message = if (Random.nextInt(2) == 0) "Invalid advertiser account" else "Policy violation"
                        )
                    }
                )
            ).collectAsLazyPagingItems()
        )
    }
}

@PreviewLightDark
@Composable
fun BulkActionsErrorListEmptyScreenPreview() {
    OlxTheme {
        // A single empty PagingData is emitted, so the screen is shown with zero items.
        BulkAdActionErrorListScreen(errorListFlow = flowOf(PagingData.empty()))
    }
}

@PreviewLightDark
@Composable
fun BulkActionsErrorListErrorScreenPreview() {
    OlxTheme {
        BulkAdActionErrorListScreen(
            errorListFlow = flow {
                delay(200)
                // The throw happens while emit's argument is evaluated, so nothing is emitted: the
                // flow waits 200 ms and then fails with IllegalStateException.
                emit(throw IllegalStateException())
            }
        )
    }
}

@Composable
private fun BulkActionsErrorList(
    modifier: Modifier = Modifier,
    errorList: LazyPagingItems<BulkAdActionErrorListEntry>
) {
    // Reading the flag once keeps the pull state and the indicator below in agreement within one
    // composition.
    val isRefreshing = errorList.isRefreshing
    // A pull triggers refresh(), which is the same full reload as the error screen's button.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { errorList.refresh() })

    // pullRefresh on the outer Box picks up pull gestures that the nested LazyColumn leaves
    // unconsumed at its top.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is applied before the padding, so the 16 dp inset is also filled with the
        // secondary background.
        LazyColumn(
            modifier = Modifier
                .background(tokens.global.backgroundGlobalSecondary)
                .padding(16.dp)
        ) {
            items(
                count = errorList.itemCount,
                itemContent = { index -> errorList[index]?.run { ErrorListEntry(this) } }
            )

            // The footers are added after the last row, and both are added if both flags hold at
            // once.
            if (errorList.isAppending) {
                item { ListAppendLoader() }
            }

            if (errorList.isAppendingError) {
                item {
                    // retry() repeats only the failed load, so pages already shown stay in place.
                    ListAppendError(
                        onRetry = { errorList.retry() },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // The indicator background stays transparent until a pull has started
        val refreshIndicatorBackgroundColor = tokens.global.backgroundGlobalPrimary.copy(
            alpha = if (pullRefreshState.progress != 0f) 1f else 0f
        )
        // The indicator is drawn after the list in the same Box, so it overlays the first rows at
        // the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = refreshIndicatorBackgroundColor
        )
    }
}

@Composable
internal fun ErrorListError(
    modifier: Modifier = Modifier,
    throwable: Throwable?,
    onReload: () -> Unit
) {
    // The two branches differ only in icon, title and description; the button label and the reload
    // callback are the same in both.
    if (throwable.isNetworkConnectionError()) {
        ErrorListErrorContent(
            modifier = modifier,
            iconResource = R.drawable.olx_ic_no_internet,
            title = R.string.error_title_no_internet,
            description = R.string.error_message_no_internet,
            onReload = onReload
        )
    } else {
        ErrorListErrorContent(
            modifier = modifier,
            iconResource = R.drawable.olx_ic_warning,
            title = R.string.bulk_actions_history_error_title,
            description = R.string.bulk_actions_history_error_description,
            onReload = onReload
        )
    }
}

/**
 * Uses the same layout as ErrorListEmpty, with the same 120 dp image and text styles, plus a
 * reload button at the bottom.
 */
@Composable
private fun ErrorListErrorContent(
    modifier: Modifier = Modifier,
    @DrawableRes
    iconResource: Int,
    @StringRes
    title: Int,
    @StringRes
    description: Int,
    onReload: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = iconResource),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = title),
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = description),
            style = p2.copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Center
        )
        // The button label comes from one fixed string resource whichever error variant is shown;
        // tapping it calls onReload.
        OlxPrimaryButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.bulk_actions_history_error_cta),
            variant = ButtonVariant.BIG,
            onClick = onReload
        )
    }
}
