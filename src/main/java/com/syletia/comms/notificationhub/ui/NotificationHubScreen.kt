/*
 * Renders the notification hub screen from the view model's state and its paged notifications. A
 * scaffold with a top app bar sits inside a modal bottom sheet, and the sheet shows the selected
 * notification's details. Opening the details takes two steps: the content passes the tapped item
 * to the model, and then the sheet is animated open in a coroutine. A system back press hides the
 * sheet while it is visible. Each one-off event in the state is reported to the model as handled,
 * and a deep-link event is also turned into an Intent and started from the current context.
 */
package com.syletia.comms.notificationhub.ui

import android.content.Intent
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.syletia.comms.notificationhub.R
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.ui.common.NotificationHubTopAppBar
import com.syletia.comms.notificationhub.ui.details.NotificationDetailsBottomSheetContent
import com.syletia.comms.notificationhub.ui.filters.NotificationsFilters
import com.syletia.comms.notificationhub.ui.list.NotificationItemState
import com.syletia.comms.notificationhub.ui.list.NotificationsList
import kotlinx.coroutines.launch

/**
 * openDeepLinkIntent builds the Intent for a deep-link string, and dispatcher is handed unchanged
 * to the top bar for its navigate-up action.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationHubScreen(
    openDeepLinkIntent: (deepLink: String) -> Intent,
    dispatcher: OnBackPressedDispatcher?,
    onCloseApp: () -> Unit,
    modifier: Modifier = Modifier,
    model: NotificationHubScreenViewModel = viewModel()
) {
    val localContext = LocalContext.current
    val localizedResources = model.localizedResources
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so nothing covers the list until a notification is chosen.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        // The sheet is either fully shown or hidden, never half expanded
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )
    val sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
    // The scrim dims the screen behind the open sheet to 75% black.
    val sheetScrimColor = Color.Black.copy(alpha = 0.75f)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.defaultMinSize(minHeight = 1.dp), contentAlignment = Alignment.TopStart) {
                // Nothing is drawn while no details are selected, and the surrounding Box's 1 dp
                // minimum height keeps the sheet content from measuring to zero height in that
                // case.
                model.state.notificationDetails?.let { notificationDetails ->
                    NotificationDetailsBottomSheetContent(
                        notification = notificationDetails,
                        onCloseClick = {
                            coroutineScope.launch {
                                // hide() is a suspending animation, so it runs in the remembered
                                // scope; the details in the model's state are not cleared here.
                                modalBottomSheetState.hide()
                            }
                        },
                        localizedResources = localizedResources,
                        modifier = modifier.navigationBarsPadding()
                    )
                }
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = sheetShape,
        scrimColor = sheetScrimColor
    ) {
        val appBarState = rememberTopAppBarState()
        // With enterAlways, the bar collapses as content scrolls up and comes back on any downward
        // scroll; the nestedScroll modifier on the Scaffold feeds the list's scroll into it.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(appBarState)

        val scaffoldState = rememberScaffoldState()
        // Status and navigation bar insets are padded once here, so the content only needs the
        // scaffold's innerPadding.
        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .statusBarsPadding()
                .navigationBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                NotificationHubTopAppBar(
                    title = localizedResources.getLocalizedString(
                        localContext,
                        R.string.notification_hub_title
                    ),
                    navigateUpDescription = localizedResources.getLocalizedString(
                        localContext,
                        R.string.notification_hub_navigate_up
                    ),
                    scrollBehavior = scrollBehavior,
                    dispatcher = dispatcher
                )
            }
        ) { innerPadding ->
            NotificationHubScreenContent(
                model = model,
                onCloseApp = onCloseApp,
                onShowNotificationDetails = { notification ->
                    model.onShowNotificationDetails(notification)
                    coroutineScope.launch {
                        // The model is updated first, so by the time the sheet animates in, its
                        // content reads the newly chosen notification.
                        modalBottomSheetState.show()
                    }
                },
                modifier = Modifier.padding(innerPadding),
                resources = localizedResources
            )
        }
    }

    // The handler is enabled only while the sheet is visible, so at other times back presses go to
    // the dispatcher's other callbacks.
    BackHandler(modalBottomSheetState.isVisible) {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    // The effect is keyed on the event, so each distinct event runs the block once, and a
    // recomposition with the same event does not rerun it.
    model.state.event?.let { event ->
        LaunchedEffect(event) {
            // The event is reported as handled before any activity is started. Event types other
            // than OpenDeepLink are only acknowledged.
            model.onEventHandled(event)
            if (event is NotificationHubScreenState.Event.OpenDeepLink) {
                localContext.startActivity(openDeepLinkIntent(event.deeplink))
            }
        }
    }
}

/**
 * Stacks the optional filter row above the paged notification list, and routes user actions either
 * to the model or to the screen's callbacks.
 */
@Composable
private fun NotificationHubScreenContent(
    model: NotificationHubScreenViewModel,
    onShowNotificationDetails: (NotificationItemState) -> Unit,
    onCloseApp: () -> Unit,
    resources: LocalizedResources,
    modifier: Modifier = Modifier
) {
    // The paging flow is collected here so the filter handler below can call refresh() on the same
    // items the list displays.
    val notifications = model.notifications.collectAsLazyPagingItems()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The filter row is composed only when the state marks it visible. When it is hidden, the
        // list fills the column alone.
        if (model.state.filtersState.visible) {
            NotificationsFilters(
                state = model.state.filtersState,
                onFilterClick = {
                    if (model.state.filtersState.selectedFilter != it) {
                        // Clicking the filter that is already selected does nothing. Otherwise the
                        // model records the new filter first, and then the paged items are
                        // refreshed to reload from the start.
                        model.onFilterClick(it)
                        notifications.refresh()
                    }
                }
            )
        }

        // Most actions go straight to model methods. Showing details goes through the screen-level
        // callback because it also has to open the sheet.
        NotificationsList(
            notificationItems = notifications,
            emptyState = model.state.emptyState,
            onNotificationClick = model::onNotificationClick,
            onNotificationLongClick = model::onNotificationLongClick,
            onShowNotificationDetails = onShowNotificationDetails,
            onMarkNotificationAsRead = model::onMarkNotificationAsRead,
            onDismissNotificationMenu = model::onDismissNotificationMenu,
            onCloseApp = onCloseApp,
            localizedResources = resources
        )
    }
}
