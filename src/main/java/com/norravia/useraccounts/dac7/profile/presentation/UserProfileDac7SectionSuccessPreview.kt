/*
 * Renders the DAC7 profile section with a fixed visible, successful state, and all other fields
 * keep their defaults.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import androidx.compose.runtime.Composable

@Composable
internal fun UserProfileDac7SectionSuccessPreview() {
    UserProfileDac7SectionContent(
        uiState = UserProfileDac7UiState(
            isDac7Visible = true,
            isSuccess = true
        )
    )
}
