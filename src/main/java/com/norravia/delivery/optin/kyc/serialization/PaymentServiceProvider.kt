/*
 * A sealed provider hierarchy, serialized through PaymentServiceProviderSerializer, in which PayU
 * has two account-type objects.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.Serializable

@Serializable(with = PaymentServiceProviderSerializer::class)
sealed class PaymentServiceProvider {

    @Serializable
    open class PayU: PaymentServiceProvider() {

        @Serializable
        object Private: PayU()

        @Serializable
        object Business: PayU()

    }

}
