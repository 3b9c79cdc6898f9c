/*
 * Lists the supported payment service providers, which a custom serializer reads and writes as
 * strings.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.Serializable

@Serializable(with = PaymentServiceProviderSerializer::class)
enum class PaymentServiceProvider {

    PAYU

}
