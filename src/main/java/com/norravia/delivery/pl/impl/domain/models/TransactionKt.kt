/*
 * Extension helpers for Transaction, exposed to Java as TransactionKt.
 */
@file:JvmName("TransactionKt")

package com.norravia.delivery.pl.impl.domain.models

/**
 * A null destinationPoint or operator falls back to destinationAddress, which must be non-null,
 * else IllegalStateException; a null address operator yields an empty string.
 */
fun Transaction.getDeliveryOperator(): String {
    return destinationPoint?.operator
        ?: checkNotNull(destinationAddress) {
            "Both destinationPoint and destinationAddress can't be null at the same time"
        }.operator.orEmpty()
}

fun Transaction.Ad.getImageUrl(width: Int, height: Int): String? {
    return this.image?.replace("{width}", width.toString())
        ?.replace("{height}", height.toString())
}
