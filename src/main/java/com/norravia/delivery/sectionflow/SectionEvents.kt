package com.norravia.delivery.sectionflow

import androidx.compose.runtime.Composable
import androidx.annotation.StringRes

/**
 * Events that sections and screens send to the flow's host; a section's own events extend this
 * interface and reach the screen's handler.
 */
interface SectionEvents {
    data class NextScreen(val orderId: String) : SectionEvents

    data class Navigate(val route: String) : SectionEvents

    data class ShowBottomSheet(val content: @Composable (() -> Unit) -> Unit) : SectionEvents

    data object LaunchLoginScreen : SectionEvents

    data class OpenUrl(val url: String) : SectionEvents

    data class ErrorMessage(@StringRes val text: Int) : SectionEvents

    data object LaunchUpdateAppScreen : SectionEvents

    data object Exit : SectionEvents
}
