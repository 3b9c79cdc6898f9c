/*
 * Connects a view model to a bell icon that shows a badge, shows an onboarding tooltip, and reacts
 * to one-off events by opening the notification hub or revealing that tooltip. The first overload
 * reads the badge and event from `model.state` and passes clicks and tooltip confirmation back to
 * the model. The stateless overload picks one badge composable per `Badge` variant. The previews
 * draw each variant.
 */
package com.syletia.notificationhub.ui.icon

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.syletia.notificationhub.ui.NotificationHubActivity

@Composable
fun NotificationHubIcon(
    modifier: Modifier = Modifier,
    model: NotificationHubIconViewModel = viewModel()
) {
    // Read here during composition, because the `LaunchedEffect` block below cannot read
    // composition locals.
    val context = LocalContext.current

    NotificationHubIcon(
        badge = model.state.badge,
        onClick = model::onClick,
        modifier = modifier
    )

    // Tooltip visibility lives in this composition, not in the model, so it is lost if the icon
    // leaves composition. Only the `ShowOnboardingTooltip` event sets it to true here.
    val isOnboardingTooltipVisible = remember { mutableStateOf(false) }
    OlxTooltip(
        anchor = AnchorEdge.Bottom,
        text = stringResource(R.string.notification_hub_onboarding_tooltip_message),
        buttonText = stringResource(R.string.notification_hub_onboarding_tooltip_confirm),
        onButtonClick = model::onOnboardingTooltipConfirmed,
        isVisible = isOnboardingTooltipVisible
    )

    // One-off events are marked as handled before they are acted upon.
    model.state.event?.let { event ->
        LaunchedEffect(event) {
            model.onEventHandled(handledEvent = event)
            // The effect is keyed by the event, so it runs again only when a different event value
            // arrives. Clearing the event first stops a recomposition from replaying the
            // navigation or the tooltip.
            when (event) {
                NotificationHubIconState.Event.OpenNotificationHub -> NotificationHubActivity.start(context)
                NotificationHubIconState.Event.ShowOnboardingTooltip -> isOnboardingTooltipVisible.value = true
            }
        }
    }
}

/**
 * The stateless overload takes the badge and click handler directly, so tests and previews can
 * draw it without a view model.
 */
@VisibleForTesting
@Composable
fun NotificationHubIcon(
    badge: NotificationHubIconState.Badge,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // `padding` comes after `clickable`, so the 20 by 12 dp padding counts as part of the touch
    // area.
    BadgedBox(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        badge = {
            when (badge) {
                is NotificationHubIconState.Badge.Counter -> NotificationHubIconCounterBadge(count = badge.count)
                NotificationHubIconState.Badge.Onboarding -> NotificationHubIconOnboardingBadge()
                // No badge is drawn, so only the bell shows.
                NotificationHubIconState.Badge.None -> Unit
            }
        }
    ) {
        Icon(
            painter = painterResource(com.syletia.notificationhub.ui.R.drawable.nh_ic_bell),
            contentDescription = stringResource(com.syletia.notificationhub.ui.R.string.notificationHubIcon_description),
        )
    }
}

/**
 * The test tag lets UI tests check which badge variant is shown.
 */
@Composable
private fun NotificationHubIconOnboardingBadge() {
    OnboardingBadge(
        modifier = Modifier
            .offset(x = (-10).dp, y = 4.dp)
            .testTag("NotificationHubIconOnboardingBadge")
    )
}

/**
 * The count is a preformatted string, such as "5", and is shown as given. It is shifted 6 dp left
 * where the onboarding badge is shifted 10 dp.
 */
@Composable
private fun NotificationHubIconCounterBadge(count: String) {
    CounterBadge(
        modifier = Modifier
            .offset(x = (-6).dp, y = 4.dp)
            .testTag("NotificationHubIconCounterBadge"),
        count = count,
    )
}

/**
 * Each preview draws one `Badge` variant in light and dark themes with a click that does nothing.
 */
@Composable
@PreviewLightDark
private fun NotificationHubIconCounterBadgePreview() {
    OlxTheme {
        NotificationHubIcon(
            badge = NotificationHubIconState.Badge.Counter(count = "5"),
            onClick = {}
        )
    }
}

@Composable
@PreviewLightDark
private fun NotificationHubIconOnboardingBadgePreview() {
    OlxTheme {
        NotificationHubIcon(
            badge = NotificationHubIconState.Badge.Onboarding,
            onClick = {}
        )
    }
}

@Composable
@PreviewLightDark
private fun NotificationHubIconNoneBadgePreview() {
    OlxTheme {
        NotificationHubIcon(
            badge = NotificationHubIconState.Badge.None,
            onClick = {}
        )
    }
}
