/*
 * Sample DeliveryProduct with fixed text values, its method matching the DOOR_TO_DOOR enum name.
 */
@file:JvmName("DeliveryProductKt")

package com.norravia.delivery.returns.domain.model

val previewDeliveryProduct = DeliveryProduct(
    id = "deliveryProductId",
    title = "InPost",
    deliveryMethod = "DOOR_TO_DOOR",
    logoUrl = "logoUrl"
)
