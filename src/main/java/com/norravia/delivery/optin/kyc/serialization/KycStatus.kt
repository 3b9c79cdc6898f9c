/*
 * Models a KYC status payload as an outer object wrapping data that holds a single account status.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.Serializable

@Serializable
internal class KycStatus(val data: Data) {

    @Serializable
    data class Data(
        val accountStatus: Status
    )

    /**
     * Decoding goes through StatusSerializer instead of the default matching on entry names.
     */
    @Serializable(with = StatusSerializer::class)
    @Suppress("EnumEntryName", "TopLevelName")
    enum class Status {
        AccountNonExistent,
        PayInOnly,
        FullyTransactional,
        AccountCreationPending,
        Unknown
    }
}
