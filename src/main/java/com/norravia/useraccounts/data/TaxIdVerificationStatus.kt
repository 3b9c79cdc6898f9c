/*
 * Enumerates tax ID verification outcomes, serialized through BusinessVerificationStatusSerializer
 * instead of default enum-name encoding.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.Serializable

@Serializable(with = BusinessVerificationStatusSerializer::class)
enum class TaxIdVerificationStatus {
    VERIFIED,
    UNVERIFIED,
    INVALID,
    CONFIRMED,
    MANUALLY_CONFIRMED,
    DATA_MISMATCH,
    NOT_NEEDED,
}
