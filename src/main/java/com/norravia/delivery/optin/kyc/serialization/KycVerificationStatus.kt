/*
 * Verification states that a KYC action response may report.
 */
package com.norravia.delivery.optin.kyc.serialization

internal enum class KycVerificationStatus {
    NOT_NEEDED,
    PENDING,
}
