/*
 * Sample parcel measuring 100 x 200 x 300 mm and weighing 4000 g, which formats as "10 x 20 x 30
 * cm" and "4 kg".
 */
@file:JvmName("DeliveryProductSelectionParcelKt")

package com.norravia.delivery.returns.domain.model

val previewDeliveryProductSelectionParcel = DeliveryProductSelectionParcel(
    dimensions = Dimensions(
        length = Millimeter(100),
        width = Millimeter(200),
        height = Millimeter(300),
    ),
    weight = Grams(4000),
)
