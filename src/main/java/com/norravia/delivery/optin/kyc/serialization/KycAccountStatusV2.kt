/*
 * Deserialises a KYC status response nested under data; psp is decoded by
 * PaymentServiceProviderSerializer, and a missing verificationId becomes null.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.Serializable

@Serializable
class KycAccountStatusV2(
    val data: Data
) {
    @Serializable
    class Data(
        val isKYCRegistrationNeeded: Boolean,
        @Serializable(with = PaymentServiceProviderSerializer::class)
        val psp: PaymentServiceProvider,
        val verificationId: String? = null
    )
}
