package com.norravia.useraccounts.profile.data.model

/**
 * Address verification state of the user's business data, mapped from the trader's status.
 */
enum class AddressVerificationStatus {
    UNVERIFIED,
    VERIFIED,
    MANUALLY_VERIFIED,
}
