/*
 * Draws the notification hub toolbar icon with an optional badge and turns one-shot events from a
 * view model into navigation or an onboarding tooltip. The stateful overload reads the badge and
 * pending event from NotificationHubIconViewModel, sends clicks and tooltip confirmation back to
 * it, and keeps tooltip visibility as local remembered state. Each pending event is acknowledged
 * to the model before it is acted on. The stateless overload only renders the badge variant and
 * the icon, so previews and tests can drive it without a view model.
 */
package com.syletia.comms.notificationhub.ui.icon

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syletia.comms.notificationhub.NotificationHubDesignSystem
import com.syletia.comms.notificationhub.R
import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock
import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.NotificationHubActivity
import com.syletia.comms.notificationhub.ui.common.NotificationHubLocalProviders
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme
import com.syletia.comms.notificationhub.ui.common.LocalComponents
import com.syletia.comms.notificationhub.ui.common.LocalTokens

@Composable
internal fun NotificationHubIcon(
    designSystem: NotificationHubDesignSystem,
    modifier: Modifier = Modifier,
    model: NotificationHubIconViewModel = viewModel()
) {
    val localizedResources = model.localizedResources
    val context = LocalContext.current
    // Everything sits inside these providers so that LocalComponents and LocalTokens resolve for
    // the tooltip and the icon; the caller's modifier goes to the inner icon, not to this Box.
    NotificationHubLocalProviders(designSystem = designSystem) {
        // Plain remember keeps the flag across recompositions but not across a configuration
        // change, so a shown tooltip is lost on rotation.
        var onboardingTooltipVisible by remember { mutableStateOf(false) }
        Box(modifier = Modifier.padding(8.dp)) {
            NotificationHubIcon(
                modifier = modifier,
                context = context,
                localizedResources = localizedResources,
                badge = model.state.badge,
                onClick = model::onClick
            )
            // Confirming goes to the model, while dismissing only clears the local flag and tells
            // the model nothing.
            LocalComponents.current.Tooltip(
                showDialog = onboardingTooltipVisible,
                message = localizedResources.getLocalizedString(
                    context,
                    R.string.notification_hub_onboarding_tooltip_message
                ),
                confirmButtonText = localizedResources.getLocalizedString(
                    context,
                    R.string.notification_hub_onboarding_tooltip_confirm
                ),
                confirmButtonAction = model::onOnboardingTooltipConfirmed,
                dismiss = { onboardingTooltipVisible = false },
                modifier = Modifier
            )
        }
        // Keyed on the event, so the effect runs once per distinct event value; while the same
        // event stays in state it is not re-run, and when the event becomes null the effect leaves
        // composition.
        model.state.event?.let { event ->
            LaunchedEffect(event) {
                // Acknowledged before acting; any event other than the two handled below is
                // acknowledged and otherwise ignored.
                model.onEventHandled(event)
                if (event == NotificationHubIconState.Event.OpenNotificationHub) {
                    NotificationHubActivity.start(context)
                } else if (event == NotificationHubIconState.Event.ShowOnboardingTooltip) {
                    onboardingTooltipVisible = true
                }
            }
        }
    }
}

/**
 * Stateless renderer. Because clickable comes before padding in the chain, the touch area includes
 * the 12 dp and 4 dp padding.
 */
@VisibleForTesting
@Composable
internal fun NotificationHubIcon(
    modifier: Modifier = Modifier,
    context: Context,
    localizedResources: LocalizedResources,
    badge: NotificationHubIconState.Badge,
    onClick: () -> Unit
) {
    // The icon tint is read from LocalTokens, so this must run under NotificationHubTheme or
    // NotificationHubLocalProviders.
    BadgedBox(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        badge = {
            when (badge) {
                is NotificationHubIconState.Badge.Counter -> {
                    // The count arrives as a String, so its formatting, for example "5", is
                    // decided by the state, not here.
                    NotificationHubIconCounterBadge(
                        count = badge.count
                    )
                }

                NotificationHubIconState.Badge.Onboarding -> {
                    NotificationHubIconOnboardingBadge()
                }

                // None leaves the badge slot empty, so only the icon is drawn.
                NotificationHubIconState.Badge.None -> {
                    // No badge
                }
            }
        },
        content = {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_notification_hub_notification
                ),
                contentDescription = localizedResources.getLocalizedString(
                    context,
                    R.string.notification_hub_icon_content_description
                ),
                tint = LocalTokens.current.iconGlobalPrimary
            )
        }
    )
}

@Composable
private fun NotificationHubIconCounterBadge(count: String) {
    // The offset moves the badge 6 dp left and 4 dp down from where BadgedBox places it, and the
    // test tag lets UI tests find this variant.
    CounterBadge(
        count = count,
        modifier = Modifier
            .offset(x = (-6).dp, y = 4.dp)
            .testTag("NotificationHubIconCounterBadge")
    )
}

@Composable
private fun NotificationHubIconOnboardingBadge() {
    // The onboarding badge is shifted 10 dp left rather than 6 dp, which sets it apart from the
    // counter badge.
    OnboardingBadge(modifier = Modifier
        .offset(x = (-10).dp, y = 4.dp)
        .testTag("NotificationHubIconOnboardingBadge"))
}

@Preview(showBackground = true)
@Composable
private fun NotificationHubIconCounterBadgePreview(){
    // Previews need the theme wrapper so LocalTokens and LocalComponents resolve.
    NotificationHubTheme(designSystemPreview){
        // Renders the counter variant with mock strings and a no-op click.
        NotificationHubIcon(
            badge = NotificationHubIconState.Badge.Counter("5"),
            localizedResources = LocalizedResourcesMock,
            context = LocalContext.current,
            onClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun NotificationHubIconOnboardingBadgePreview() {
    NotificationHubTheme(designSystemPreview) {
        // Same setup, but with the onboarding badge.
        NotificationHubIcon(
            badge = NotificationHubIconState.Badge.Onboarding,
            localizedResources = LocalizedResourcesMock,
            context = LocalContext.current,
            onClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun NotificationHubIconNoneBadgePreview() {
    NotificationHubTheme(designSystemPreview) {
        // Same setup with no badge, showing the bare icon.
        NotificationHubIcon(
            badge = NotificationHubIconState.Badge.None,
            localizedResources = LocalizedResourcesMock,
            context = LocalContext.current,
            onClick = {}
        )
    }
}
