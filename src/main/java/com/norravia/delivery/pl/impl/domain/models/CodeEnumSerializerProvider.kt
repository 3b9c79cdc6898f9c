/*
 * Supplies the kotlinx serializer for Transaction.Component.Code, giving each constant a serial
 * name from a fixed list.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

@OptIn(InternalSerializationApi::class)
private object CodeEnumSerializerProvider : () -> KSerializer<Transaction.Component.Code> {
    override fun invoke(): KSerializer<Transaction.Component.Code> {
        // Names pair with values() by position, so reordering the enum shifts them; the trailing
        // null keeps the last constant's own name.
        return createAnnotatedEnumSerializer(
            "com.norravia.delivery.pl.impl.domain.models.Transaction.Component.Code",
            Transaction.Component.Code.values(),
            arrayOf("item-price","shipment-price","service-fee-price","donation-price","seller-take-rate-price",null),
            arrayOf(null,null,null,null,null,null),
            null
        )
    }
}
