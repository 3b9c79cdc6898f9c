/*
 * Renders a paged notification feed in Compose with pull-to-refresh, full-screen status overlays
 * and footer rows at the end of the list. NotificationsList stacks a LazyColumn and several
 * overlays in one Box. Each overlay reads the Paging refresh state and the item count, and fades
 * in only for its own case: a spinner for a first load with no items, an error view for a failed
 * refresh, or the empty state. The list's tail gets a spinner row or an error row, chosen from the
 * append state. Retry and refresh calls go back to the LazyPagingItems, and the per-item callbacks
 * pass through unchanged to NotificationItem.
 */
package com.syletia.comms.notificationhub.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.core.domain.model.EmptyState
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.ui.common.LocalComponents

/**
 * Scale applied to the append spinner; 0.7 draws it at 70% of its default size so it fits inside
 * the 72dp footer row.
 */
private const val PROGRESS_ITEM_SCALE_MULTIPLIER = 0.7F

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NotificationsList(
    notificationItems: LazyPagingItems<Notification>,
    emptyState: EmptyState,
    onNotificationClick: (item: NotificationItemState) -> Unit,
    onNotificationLongClick: (item: NotificationItemState) -> Unit,
    onShowNotificationDetails: (item: NotificationItemState) -> Unit,
    onMarkNotificationAsRead: (item: NotificationItemState) -> Unit,
    onDismissNotificationMenu: (item: NotificationItemState) -> Unit,
    onCloseApp: () -> Unit,
    localizedResources: LocalizedResources,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // True only while a refresh runs and items are already shown. With itemCount 0 and refresh
    // Loading this is false and InitialLoading shows instead, so the pull indicator and the
    // centred spinner never appear together.
    val refreshing =
        notificationItems.loadState.refresh is LoadState.Loading && notificationItems.itemCount != 0
    // A completed pull calls refresh on the paging items, which moves the refresh state to Loading
    // and so turns refreshing on while rows exist.
    val pullRefreshState = rememberPullRefreshState(refreshing, notificationItems::refresh)
    // Later children of the Box draw over earlier ones, so the overlays cover the list and the
    // pull indicator sits above everything.
    Box(
        modifier =
            modifier
                .pullRefresh(pullRefreshState)
                .clipToBounds()
                .testTag("NotificationsList"),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            items(
                notificationItems,
                onNotificationClick,
                onNotificationLongClick,
                onShowNotificationDetails,
                onMarkNotificationAsRead,
                onDismissNotificationMenu,
                localizedResources,
            )
            // The footer rows follow the notification rows. Each is emitted only for its own
            // append state (Loading or Error), so at most one of them exists at a time.
            loadingAppendItem(notificationItems.loadState.append)
            errorAppendItem(
                notificationItems.loadState.append,
                notificationItems::retry,
                onCloseApp,
            )
        }
        // These overlays cannot show at once: InitialLoading needs refresh Loading, InitialError
        // needs refresh Error, and EmptyState needs refresh NotLoading.
        InitialLoading(notificationItems.loadState.refresh, notificationItems.itemCount)
        InitialError(notificationItems.loadState.refresh, notificationItems::retry, onCloseApp)
        EmptyState(
            refreshLoadState = notificationItems.loadState.refresh,
            appendLoadState = notificationItems.loadState.append,
            itemCount = notificationItems.itemCount,
            emptyState,
            localizedResources,
        )
        ScrollToTop(notificationItems.loadState.refresh, listState)
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            scale = false,
        )
    }
}

@Composable
private fun ScrollToTop(refreshLoadState: LoadState, listState: LazyListState) {
    // Keyed on the refresh state, so the effect restarts whenever that state changes. Once a
    // refresh settles into NotLoading while the list is scrolled down, the list animates back to
    // the first row so the refreshed top is in view.
    LaunchedEffect(refreshLoadState) {
        if (refreshLoadState is LoadState.NotLoading && listState.firstVisibleItemIndex > 0) {
            listState.animateScrollToItem(0)
        }
    }
}

@Composable
private fun AnimatedFading(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = content,
    )
}

@Composable
private fun InitialLoading(
    refreshLoadState: LoadState?,
    itemCount: Int,
    modifier: Modifier = Modifier,
) {
    // Shown only for a load that has nothing on screen yet; a refresh over existing rows is left
    // to the pull indicator.
    AnimatedFading(visible = refreshLoadState is LoadState.Loading && itemCount == 0) {
        Surface(modifier = modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.wrapContentSize(Alignment.Center))
        }
    }
}

@Composable
private fun InitialError(refreshLoadState: LoadState?, onRetry: () -> Unit, onCloseApp: () -> Unit, modifier: Modifier = Modifier) {
    val error = (refreshLoadState as? LoadState.Error)?.error
    AnimatedFading(visible = error != null) {
        // AnimatedVisibility keeps composing its content while it fades out, and by then error has
        // become null. This check stops ErrorView from getting a null throwable, so nothing is
        // drawn during the fade.
        if (error != null) {
            Surface(modifier = modifier.fillMaxSize()) {
                LocalComponents.current.ErrorView(
                    throwable = error,
                    retry = onRetry,
                    closeApp = onCloseApp,
                    modifier = Modifier,
                )
            }
        }
    }
}

@Composable
private fun EmptyState(
    refreshLoadState: LoadState?,
    appendLoadState: LoadState,
    itemCount: Int,
    emptyState: EmptyState,
    localizedResources: LocalizedResources,
    modifier: Modifier = Modifier,
) {
    // All three conditions must hold. For example, refresh NotLoading with 0 items but append not
    // at its end keeps the empty state hidden, because more pages may still arrive.
    val visible =
        refreshLoadState is LoadState.NotLoading &&
                appendLoadState.endOfPaginationReached &&
                itemCount == 0
    AnimatedFading(visible = visible) {
        NotificationsListEmptyState(
            emptyState = emptyState,
            localizedResources = localizedResources,
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.items(
    notificationItems: LazyPagingItems<Notification>,
    onNotificationClick: (item: NotificationItemState) -> Unit,
    onNotificationLongClick: (item: NotificationItemState) -> Unit,
    onShowNotificationDetails: (item: NotificationItemState) -> Unit,
    onMarkNotificationAsRead: (item: NotificationItemState) -> Unit,
    onDismissNotificationMenu: (item: NotificationItemState) -> Unit,
    localizedResources: LocalizedResources,
    modifier: Modifier = Modifier,
) {
    // Keys built from the notification id keep each row's identity stable as pages load, and
    // animateItemPlacement needs these keys to animate moves. Reading notificationItems[index]
    // also tells Paging which position is being viewed, which can trigger loading of more pages.
    items(
        count = notificationItems.itemCount,
        key = notificationItems.itemKey { it.id },
        contentType = notificationItems.itemContentType(),
    ) { index ->
        val state = notificationItems[index]?.let { item ->
            remember(item) {
                // Keyed on the item, so a changed Notification rebuilds its NotificationItemState.
                // This code never writes the state; it only wraps the item.
                mutableStateOf(NotificationItemState(item))
            }
        }

        // A null entry is a placeholder for data that has not loaded yet, so no row content is
        // drawn for that index.
        if (state != null) {
            NotificationItem(
                state = state.value,
                onClick = onNotificationClick,
                onLongClick = onNotificationLongClick,
                onShowDetailsClick = onShowNotificationDetails,
                onMarkAsReadClick = onMarkNotificationAsRead,
                onDismissDropdownMenu = onDismissNotificationMenu,
                localizedResources = localizedResources,
                modifier = modifier.animateItemPlacement(),
            )
        }
    }
}

private fun LazyListScope.loadingAppendItem(
    appendLoadState: LoadState,
    modifier: Modifier = Modifier,
) {
    // Any append state other than Loading adds no row, so the footer disappears once the next page
    // arrives or the load fails.
    if (appendLoadState is LoadState.Loading) {
        item {
            AnimatedFading(visible = true) {
                Surface(
                    modifier = modifier.fillParentMaxWidth().height(72.dp),
                ) {
                    Row {
                        CircularProgressIndicator(
                            modifier =
                                Modifier.scale(PROGRESS_ITEM_SCALE_MULTIPLIER)
                                    .wrapContentWidth(Alignment.CenterHorizontally),
                        )
                    }
                }
            }
        }
    }
}

private fun LazyListScope.errorAppendItem(
    appendLoadState: LoadState?,
    onRetry: () -> Unit,
    onCloseApp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an append Error adds this row. Retry calls the paging retry, which re-runs the failed
    // load.
    val error = (appendLoadState as? LoadState.Error)?.error
    if (error != null) {
        item {
            AnimatedFading(visible = true) {
                LocalComponents.current.ErrorItem(
                    throwable = error,
                    retry = onRetry,
                    closeApp = onCloseApp,
                    modifier = modifier,
                )
            }
        }
    }
}
