/*
 * Enumerates confirmation presentation states: GONE plus four return, payout or claim choices.
 */
package com.norravia.delivery.report.ui.details

internal enum class ConfirmationPresentationState {
    GONE, DECLINE_RETURN, ACCEPT_RETURN, GIVE_UP_PAYOUT, CLAIM_WITHDRAWAL
}
