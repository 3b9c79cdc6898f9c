/*
 * Holds a private composable lambda that renders InfoSection with a title, a no-op edit handler
 * and three identical sample entries.
 */
package com.norravia.delivery.returns.summary

import androidx.compose.runtime.Composable

private val previewSectionWithLoadingIndicator: @Composable () -> Unit = {
    InfoSection(
        title = "Some random title",
        onEditClick = {},
        entries = listOf(
            Entry("First name", "first name"),
            Entry("First name", "first name"),
            Entry("First name", "first name"),
        ),
    )
}
