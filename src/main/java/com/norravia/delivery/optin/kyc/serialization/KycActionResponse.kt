/*
 * Response shape for a KYC action: a data object holding type, account status and an optional
 * verification status.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.Serializable

@Serializable
internal class KycActionResponse(
    val data: Data
) {
    @Serializable
    class Data(
        val type: String,
        val accountStatus: KycAccountStatus,
        val verificationStatus: KycVerificationStatus?,
    )
}
