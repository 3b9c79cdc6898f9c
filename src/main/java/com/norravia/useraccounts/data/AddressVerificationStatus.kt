package com.norravia.useraccounts.data

/**
 * Verification state of a trader's address; travels lowercase through
 * AddressVerificationStatusSerializer.
 */
enum class AddressVerificationStatus {
    UNVERIFIED,
    VERIFIED,
    MANUALLY_VERIFIED,
}
