/*
 * Converts the domain payment method to the point picker module's enum of the same names.
 */
@file:JvmName("PaymentMethodKt")

package com.norravia.delivery.pl.impl.domain.models

/**
 * The exhaustive when stops compilation if a new constant is left unmapped.
 */
fun PaymentMethod.toPaymentMethodServicePointModule(): com.norravia.delivery.pointpicker.pub.PaymentMethod =
    when (this) {
        PaymentMethod.COD -> com.norravia.delivery.pointpicker.pub.PaymentMethod.COD
        PaymentMethod.MARKETPAY -> com.norravia.delivery.pointpicker.pub.PaymentMethod.MARKETPAY
    }
