package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * KYC status domain model, along with it's serializer.
 */
@Serializable(with = KycStatusSerializer::class)
data class KycStatus(
    /** Status of user's account */
    val accountStatus: AccountStatus,
    /** Status of user's verification process */
    val verificationStatus: VerificationStatus
) {

    /**
     * Wire shape of the payload: the two statuses arrive nested under a top-level "data" object.
     */
    @Serializable
    data class KycStatusResource(val data: Data)

    /**
     * Fields mirror KycStatus one-to-one, so adding a field means updating both classes.
     */
    @Serializable
    data class Data(
        val accountStatus: AccountStatus,
        val verificationStatus: VerificationStatus
    )
}
