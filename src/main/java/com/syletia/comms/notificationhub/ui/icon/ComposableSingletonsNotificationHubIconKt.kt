/*
 * Holds three fixed composable lambdas that each render NotificationHubIcon with the current
 * LocalContext, LocalizedResourcesMock and an empty navigation callback. They differ only in the
 * badge state they pass: a counter, onboarding, or none.
 */
package com.syletia.comms.notificationhub.ui.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock

@Suppress("ktlint")
internal val lambda1: @Composable () -> Unit =
    @Composable {
        // The counter value is passed as the ready-made string "4", so the icon receives text
        // rather than a number.
        NotificationHubIcon(
            context = LocalContext.current,
            localizedResources = LocalizedResourcesMock,
            state = NotificationHubIconState.Badge.Counter("4"),
            onNavigateToHub = {},
        )
    }

@Suppress("ktlint")
internal val lambda2: @Composable () -> Unit =
    @Composable {
        // Onboarding and None are passed as plain values with no arguments, unlike Counter.
        NotificationHubIcon(
            context = LocalContext.current,
            localizedResources = LocalizedResourcesMock,
            state = NotificationHubIconState.Badge.Onboarding,
            onNavigateToHub = {},
        )
    }

@Suppress("ktlint")
internal val lambda3: @Composable () -> Unit =
    @Composable {
        NotificationHubIcon(
            context = LocalContext.current,
            localizedResources = LocalizedResourcesMock,
            state = NotificationHubIconState.Badge.None,
            onNavigateToHub = {},
        )
    }
