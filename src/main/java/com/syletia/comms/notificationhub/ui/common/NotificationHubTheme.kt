/*
 * Exposes a design system's tokens, typography and components to Compose content through static
 * composition locals. NotificationHubTheme wraps content in the design system's own Theme, then
 * NotificationHubLocalProviders reads the three values from the design system and provides them,
 * so any composable inside can read LocalTokens, LocalTypography or LocalComponents.
 */
package com.syletia.comms.notificationhub.ui.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.syletia.comms.notificationhub.NotificationHubDesignSystem

/**
 * Each of these locals has no default: reading one outside a provider throws IllegalStateException
 * from error.
 */
val LocalTokens = staticCompositionLocalOf<NotificationHubDesignSystem.Tokens> {
    error("No Tokens provided")
}

val LocalTypography = staticCompositionLocalOf<NotificationHubDesignSystem.Typography> {
    error("No Typography provided")
}

val LocalComponents = staticCompositionLocalOf<NotificationHubDesignSystem.DesignSystemComponents> {
    error("No DesignSystemComponents provided")
}

@Composable
fun NotificationHubLocalProviders(
    designSystem: NotificationHubDesignSystem,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val tokens = designSystem.getTokens()
    val typography = designSystem.getTypography()
    val components = designSystem.getComponents()

    // The provided values are only replaced when the theme mode changes.
    CompositionLocalProvider(
        LocalTokens provides remember(darkTheme) { tokens },
        LocalTypography provides remember(darkTheme) { typography },
        LocalComponents provides remember(darkTheme) { components },
        content = content
    )
}

@Composable
fun NotificationHubTheme(
    designSystem: NotificationHubDesignSystem,
    content: @Composable () -> Unit
) {
    // The design system's Theme is the outer layer; darkTheme is not passed, so the providers fall
    // back to the system dark-mode setting.
    designSystem.Theme {
        NotificationHubLocalProviders(
            designSystem = designSystem,
            content = content
        )
    }
}
