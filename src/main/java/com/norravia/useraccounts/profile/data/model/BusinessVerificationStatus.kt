/*
 * Verification outcomes, each flagged by isError; only INVALID and DATA_MISMATCH count as errors.
 */
package com.norravia.useraccounts.profile.data.model

enum class BusinessVerificationStatus(val isError: Boolean) {
    UNVERIFIED(false),
    INVALID(true),
    DATA_MISMATCH(true),
    VERIFIED(false),
    CONFIRMED(false),
    MANUALLY_CONFIRMED(false),
    NOT_NEEDED(false)
}
