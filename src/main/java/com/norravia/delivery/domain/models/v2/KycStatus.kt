/*
 * Pairs an account status with a verification status, and nested types describe the same pair
 * wrapped under a data field.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * A custom serializer replaces the generated one for this class.
 */
@Serializable(with = KycStatusSerializer::class)
data class KycStatus(
    val accountStatus: AccountStatus,
    val verificationStatus: VerificationStatus
) {
    @Serializable
    data class KycStatusResource(val data: Data)

    @Serializable
    data class Data(val accountStatus: AccountStatus, val verificationStatus: VerificationStatus)
}
