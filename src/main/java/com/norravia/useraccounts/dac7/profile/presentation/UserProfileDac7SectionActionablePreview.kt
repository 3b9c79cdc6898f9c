/*
 * Renders the DAC7 profile section with a fixed state that is visible and actionable but not yet
 * successful, with a soft deadline shown.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import androidx.compose.runtime.Composable

@Composable
internal fun UserProfileDac7SectionActionablePreview() {
    UserProfileDac7SectionContent(
        uiState = UserProfileDac7UiState(
            isDac7Visible = true,
            isActionable = true,
            isSuccess = false,
            softDeadline = "May 25th"
        )
    )
}
