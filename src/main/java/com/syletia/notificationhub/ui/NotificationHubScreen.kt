/*
 * Renders the notification hub. A scaffold holds a top bar and the notification list, and it sits
 * inside a modal bottom sheet that shows details for one notification. Tapping an item's info
 * action passes that notification to the view model and then expands the sheet, while the close
 * action and back press hide it. The view model holds the list, the details and at most one
 * pending event. The screen reports each event as handled before it opens a deep link activity.
 */
package com.syletia.notificationhub.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.actions.Actions
import com.syletia.notificationhub.ui.common.NotificationHubTopAppBar
import com.syletia.notificationhub.ui.details.NotificationDetailsBottomSheetContent
import com.syletia.notificationhub.ui.list.NotificationsList
import kotlinx.coroutines.launch

@Composable
fun NotificationHubScreen(
    onBackClick: () -> Unit,
    onCloseApp: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NotificationHubScreenViewModel = viewModel(),
) {
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden and never rests half expanded: skipHalfExpanded removes that stop
    // and confirmStateChange rejects any change to it, so the sheet moves only between Hidden and
    // Expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )

    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.defaultMinSize(minHeight = 1.dp)) {
                // Details come from view model state; while they are null the sheet body is empty
                // but can still be animated.
                viewModel.state.notificationDetails
                    ?.let { notificationDetails ->
                        NotificationDetailsBottomSheetContent(
                            details = notificationDetails,
                            onClose = {
                                coroutineScope.launch {
                                    // Hiding runs in the remembered scope because hide() suspends
                                    // until the animation ends.
                                    state.hide()
                                }
                            },
                            modifier = modifier.navigationBarsPadding(),
                        )
                    }
            }
        },
        sheetState = state,
        sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
        scrimColor = Color.Black.copy(alpha = 0.75f),
        content = {
            Scaffold(
                modifier = modifier
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                topBar = {
                    NotificationHubTopAppBar(
                        title = stringResource(com.norravia.ui.R.string.notification_hub_title),
                        onBackClick = onBackClick,
                    )
                },
                content = { innerPadding ->
                    NotificationsList(
                        notifications = viewModel.notifications,
                        onNotificationClick = viewModel::onNotificationClick,
                        onInfoClick = { notification ->
                            viewModel.onShowNotificationDetails(notification)
                            coroutineScope.launch { state.animateTo(targetValue = ModalBottomSheetValue.Expanded) }
                        },
                        onMarkNotificationAsRead = viewModel::onMarkNotificationAsRead,
                        onCloseHub = onCloseApp,
                        locale = viewModel.locale,
                        modifier = Modifier.padding(innerPadding),
                    )
                },
            )
        },
    )

    // Back press closes the sheet only while it is visible; otherwise this handler is disabled and
    // does not take the press.
    BackHandler(enabled = state.isVisible) {
        coroutineScope.launch { state.hide() }
    }

    // The effect is keyed on the event, so it runs once per distinct event and restarts when a new
    // one arrives.
    viewModel.state.event?.let { event ->
        val activityContext = LocalContext.current
        // The context is read outside the effect because LocalContext can only be read in
        // composable scope.
        LaunchedEffect(event) {
            // The event is reported handled before it is acted on, so it counts as consumed even
            // if starting the activity throws.
            viewModel.onEventHandled(event)
            // Only OpenDeepLink leads to an action here; other event types are just marked
            // handled.
            if (event is NotificationHubScreenState.Event.OpenDeepLink) {
                activityContext.startActivity(
                    Actions.openDeepLinkingActivity(
                        context = activityContext,
                        deeplink = event.deeplink,
                        showOlxProgress = event.showOlxProgress,
                    ),
                )
            }
        }
    }
}
