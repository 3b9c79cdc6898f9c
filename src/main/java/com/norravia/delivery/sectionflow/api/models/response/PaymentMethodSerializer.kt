/*
 * Builds the PaymentMethod serializer from every enum constant, passing UNKNOWN as the default
 * value.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.common.network.EnumDefaultValueSerializer

object PaymentMethodSerializer : EnumDefaultValueSerializer<PaymentMethod>(
    enumValues<PaymentMethod>(),
    PaymentMethod.UNKNOWN,
)
