/*
 * Holds what the DAC7 profile section shows. Only enabled is required; all other fields default to
 * false, null or "".
 */
package com.norravia.useraccounts.dac7.profile.presentation

data class UserProfileDac7UiState(
    val enabled: Boolean,
    val showBlockingText: Boolean = false,
    val isSubmitted: Boolean = false,
    val learnMoreLink: String? = null,
    val goToFormLink: String? = null,
    val deadline: String = ""
)
