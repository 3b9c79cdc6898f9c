/*
 * Holds a flat KYC account record of consent time, version and names, whose wire form comes from
 * KycAccountDataSerializer rather than generated code. The nested classes describe a nested shape
 * carrying the same four values: data, then attributes, then consent and user.
 */
package com.norravia.delivery.optin.kyc.serialization

import com.norravia.delivery.optin.kyc.serialization.datetime.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * The class is used to serialize and deserialize the data of the KYC account.
 */
@Serializable(with = KycAccountDataSerializer::class)
data class KycAccountData(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val signedAt: OffsetDateTime,
    val version: String,
    val firstName: String,
    val lastName: String,
) {
    @Serializable
    data class KycAccountResource(
        val data: Data
    )

    /**
     * Nothing here checks the value of type.
     */
    @Serializable
    data class Data(
        val attributes: Attributes,
        val type: String
    )

    @Serializable
    data class Attributes(
        val consent: Consent,
        val user: User
    )

    /**
     * Uses the same OffsetDateTimeSerializer as the outer signedAt, so both shapes encode the time
     * alike.
     */
    @Serializable
    data class Consent(
        @Serializable(with = OffsetDateTimeSerializer::class)
        val signedAt: OffsetDateTime,
        val version: String
    )

    @Serializable
    data class User(
        val firstName: String,
        val lastName: String
    )

}
