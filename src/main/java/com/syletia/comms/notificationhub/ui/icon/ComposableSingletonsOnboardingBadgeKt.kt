/*
 * Holds one composable lambda that draws OnboardingBadge with its default arguments.
 */
package com.syletia.comms.notificationhub.ui.icon

import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val onboardingBadgeLambda1: @Composable () -> Unit =
    @Composable {
        OnboardingBadge()
    }
