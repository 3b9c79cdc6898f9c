/*
 * Maps a Dac7StatusModel from the domain layer to the UserProfileDac7UiState that the profile
 * section reads.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import com.norravia.useraccounts.dac7.profile.domain.model.Dac7Status
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusModel

/**
 * The two statuses that require filing set showBlockingText, and only the submitted status sets
 * isSubmitted, so any other status leaves both false. The deadline prefers hardDeadline over
 * softDeadline and is "" when both are null.
 */
fun Dac7StatusModel.toUiState(
    dac7UiStateConverter: Dac7UiStateConverter
) = UserProfileDac7UiState(
    enabled = this.enabled,
    showBlockingText = listOf(
        Dac7Status.TAX_OBLIGATION_WAS_NOT_SUBMITTED,
        Dac7Status.TAX_OBLIGATION_IS_REQUIRED
    ).contains(this.status),
    isSubmitted = this.status == Dac7Status.TAX_OBLIGATION_WAS_SUBMITTED,
    learnMoreLink = this.learnMore,
    goToFormLink = this.deepLink,
    deadline = dac7UiStateConverter.formatDate(this.hardDeadline ?: this.softDeadline)
)
