/*
 * Lists the verification statuses, encoded and decoded through VerificationStatusSerializer rather
 * than the default enum serializer.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable(with = VerificationStatusSerializer::class)
enum class VerificationStatus {
    VERIFIED,
    VERIFICATION_NEEDED,
    VERIFICATION_PENDING,
    VERIFICATION_FAILED,
    UNKNOWN,
}
