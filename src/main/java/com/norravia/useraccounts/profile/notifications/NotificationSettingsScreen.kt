/*
 * Renders the notification settings page: a Scaffold with a collapsing top bar whose body depends
 * on the view model's definition state. A loading state shows a progress indicator. A loaded
 * result shows either an error with a retry button or the list of settings built from the
 * definition. Each setting shows a title, a subtitle that can be expanded, and optional email and
 * in-app switches. Switch changes and subtitle expansion go back to the view model through its
 * callbacks, and the expansion state comes back in as uiState keyed by item type.
 */
package com.norravia.useraccounts.profile.notifications

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxSwitch
import com.norravia.design.components.OlxTopAppBar
import com.norravia.design.components.bold
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.ChevronDown
import com.norravia.design.components.icons.navigation.ChevronUp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.NestedScrollableOlxError
import com.norravia.useraccounts.profile.data.model.NotificationDefinition
import com.norravia.useraccounts.profile.notifications.adapter.model.NotificationItem
import com.norravia.useraccounts.profile.notifications.adapter.model.NotificationItemCreator
import pl.norravia.android.controller.toOlxError

@Composable
fun NotificationSettingsScreen(
    definitionState: NotificationsCenterViewModel.DefinitionState,
    uiState: Map<Int, Boolean>,
    experimentHelper: ExperimentHelper,
    viewModelCallbacks: NotificationsCenterViewModel.Callbacks,
    modifier: Modifier = Modifier
) {
    // Kept across recompositions so the Scaffold's drawer and snackbar state survive redraws of
    // this screen.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // The same nested scroll connection is attached to the Scaffold and to the error view, so
    // scrolling either one collapses the top bar; with exit-until-collapsed the bar expands again
    // only once the content is scrolled back to the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(modifier = modifier
        .nestedScroll(scrollBehavior.nestedScrollConnection)
        .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            OlxTopAppBar(
                text = stringResource(R.string.notifications),
                scrollBehavior = scrollBehavior,
                navigationIconResourceId = R.drawable.olx_ic_chevron_left_thick,
            )
        },
        content = { contentPadding ->
            Box(
                Modifier
                    .padding(contentPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Only Loading and Loaded draw anything; any other state leaves the body empty
                // under the top bar.
                when (definitionState) {
                    is NotificationsCenterViewModel.DefinitionState.Loading -> FullScreenProgressIndicator()
                    is NotificationsCenterViewModel.DefinitionState.Loaded -> {
                        // A Kotlin Result holds either a value or an exception, so exactly one of
                        // this block and the next renders; the error's button calls onLoadData to
                        // fetch the definition again.
                        definitionState.result.exceptionOrNull()?.let {
                            NestedScrollableOlxError(
                                error = it.toOlxError(onButtonClick = viewModelCallbacks::onLoadData),
                                scrollConnection = scrollBehavior.nestedScrollConnection,
                            )
                        }
                        definitionState.result.getOrNull()?.let {
                            // The items are rebuilt from the definition, with the current feature
                            // flag, on every recomposition of this branch.
                            NotificationSettingsContent(
                                modifier = modifier,
                                notificationItems = getNotificationItems(
                                    context = LocalContext.current,
                                    experimentHelper = experimentHelper,
                                    notificationDefinition = it
                                ),
                                uiState = uiState,
                                onUpdateSetting = viewModelCallbacks::onChangeSetting,
                                setSubtitleCollapsed = viewModelCallbacks::setSubtitleCollapsed,
                            )
                        }
                    }
                    else -> {}
                }
            }
        })
}

@Composable
internal fun NotificationSettingsContent(
    modifier: Modifier,
    notificationItems: List<NotificationItem>,
    uiState: Map<Int, Boolean>,
    onUpdateSetting: (NotificationItem, NotificationsCenterViewModel.NotificationDestination) -> Unit,
    setSubtitleCollapsed: (Int, Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // A divider goes before every item except the first, so n items get n-1 dividers and an
        // empty list draws nothing.
        notificationItems.forEachIndexed { index, notificationItem ->
            if (index != 0) {
                OlxDivider()
            }
            NotificationSetting(
                modifier = modifier,
                notificationItem = notificationItem,
                // Falls back to the item's own collapsible flag until the user toggles it
                isSubtitleCollapsed = uiState[notificationItem.type] ?: notificationItem.uiDetails.isSubtitleCollapsible,
                onUpdateSetting = onUpdateSetting,
                setSubtitleCollapsed = setSubtitleCollapsed,
            )
        }
    }
}

/**
 * Draws a single setting; all expand and switch actions are reported with the item itself or its
 * type, so the caller can tell which setting changed.
 */
@Composable
private fun NotificationSetting(
    modifier: Modifier,
    notificationItem: NotificationItem,
    isSubtitleCollapsed: Boolean,
    onUpdateSetting: (NotificationItem, NotificationsCenterViewModel.NotificationDestination) -> Unit,
    setSubtitleCollapsed: (Int, Boolean) -> Unit,
) {
    Text(
        text = notificationItem.uiDetails.title,
        modifier = modifier.padding(top = 24.dp),
        style = H3.bold(),
    )
    Text(
        text = notificationItem.uiDetails.subtitle.bold(
            textsToBold = listOf(notificationItem.uiDetails.subtitleStrongText ?: ""),
        ),
        modifier = modifier.padding(top = 16.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = if (isSubtitleCollapsed) 2 else Int.MAX_VALUE,
        style = P3,
    )
    // The show more / show less toggle appears only for collapsible subtitles. For example, if
    // type 3 is missing from uiState, it shows "show more" with a down chevron, and a tap calls
    // setSubtitleCollapsed(3, false).
    if (notificationItem.uiDetails.isSubtitleCollapsible) {
        Row(
            modifier = modifier
                .padding(top = 12.dp)
                .clickable { setSubtitleCollapsed(notificationItem.type, !isSubtitleCollapsed) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(
                    if (isSubtitleCollapsed) {
                        R.string.notification_settings_show_more
                    } else {
                        R.string.notification_settings_show_less
                    }
                ),
                modifier = modifier.padding(end = 8.dp),
                style = P2.bold(),
            )
            Icon(
                painter = rememberVectorPainter(
                    if (isSubtitleCollapsed) OlxIcons.Navigation.ChevronDown else OlxIcons.Navigation.ChevronUp
                ),
                contentDescription = null,
                modifier = modifier.size(16.dp),
                tint = tokens.icon.iconGlobalPrimary,
            )
        }
    }
    // The email row shows only when the item's ui details allow it, and changes are reported with
    // the EMAIL destination.
    if (notificationItem.uiDetails.isEmailOptionAvailable) {
        Row(
            modifier = modifier
                .padding(top = 32.dp)
                .clickable {
                    // Tapping the row flips the flag on the shared item object before reporting
                    // it, so the callback receives the item with its new value, not a copy.
                    notificationItem.emailNotification = !notificationItem.emailNotification
                    onUpdateSetting(notificationItem, NotificationsCenterViewModel.NotificationDestination.EMAIL)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.email_address),
                style = P2,
            )
            Spacer(modifier.weight(1f))
            // The switch writes its own new value, not a flip, so the row and the switch both
            // leave the flag matching what the user sees.
            OlxSwitch(notificationItem.emailNotification, {
                notificationItem.emailNotification = it
                onUpdateSetting(notificationItem, NotificationsCenterViewModel.NotificationDestination.EMAIL)
            })
        }
    }
    // The phone flag is shown under the in-app label and reported with the IN_APP destination,
    // both from the row tap and from the switch.
    if (notificationItem.uiDetails.isPhoneOptionAvailable) {
        Row(
            modifier = modifier
                .padding(top = 32.dp)
                .clickable {
                    notificationItem.phoneNotification = !notificationItem.phoneNotification
                    onUpdateSetting(notificationItem, NotificationsCenterViewModel.NotificationDestination.IN_APP)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.notifications_settings_in_app),
                style = P2,
            )
            Spacer(Modifier.weight(1f))
            OlxSwitch(notificationItem.phoneNotification, {
                notificationItem.phoneNotification = it
                onUpdateSetting(notificationItem, NotificationsCenterViewModel.NotificationDestination.IN_APP)
            })
        }
    }
    // The bottom spacing separates this setting from the divider that comes before the next item.
    Spacer(modifier.height(32.dp))
}

/**
 * Previews the content with no items in light and dark themes, so only the empty scrolling column
 * is drawn.
 */
@PreviewLightDark
@Composable
fun NotificationSettingsContentPreview() {
    OlxTheme {
        NotificationSettingsContent(
            modifier = Modifier,
            notificationItems = emptyList(),
            uiState = emptyMap(),
            onUpdateSetting = { _, _ -> },
            setSubtitleCollapsed = { _, _ -> },
        )
    }
}

/**
 * Reads the feature flag from the experiment helper and passes it, with the context and the
 * definition, to NotificationItemCreator, which decides which items and options are built.
 */
private fun getNotificationItems(
    context: Context,
    experimentHelper: ExperimentHelper,
    notificationDefinition: NotificationDefinition,
): List<NotificationItem> {
    // The flag is read on each call rather than cached, so a changed flag value is seen the next
    // time the items are built.
    val featureFlagEnabled = experimentHelper.isFeatureFlagEnabled("BUY-2512")
    return NotificationItemCreator.createItems(context, notificationDefinition, featureFlagEnabled)
}
