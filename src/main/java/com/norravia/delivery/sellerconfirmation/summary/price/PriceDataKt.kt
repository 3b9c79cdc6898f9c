/*
 * Adds a check for whether a price type is the total, compiled into a Java class named
 * PriceDataKt.
 */
@file:JvmName("PriceDataKt")

package com.norravia.delivery.sellerconfirmation.summary.price

import com.norravia.delivery.sectionflow.api.models.response.PriceType

fun PriceType.isTotal(): Boolean {
    return this == PriceType.TOTAL
}
