/*
 * Provides a fully filled sample DeliveryState, with nested package and tracking data. The JvmName
 * keeps the generated class name fixed for Java callers.
 */
@file:JvmName("ReturnDetailsUiStateKt")

package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.domain.model.DeliveryMethod

val previewDeliveryState = DeliveryState(
    title = "DPD",
    deliveryMethod = DeliveryMethod.POINT_TO_POINT,
    address = """ul. Przykładowa 12
00-000 Przykładowo""",
    postingWindow = "21.10.2022, 10:00 - 14:00",
    packageInfo = PackageState(
        size = "S",
        maxDimensions = "8 x 30 x 60 cm",
        maxWeight = "25 kg"
    ),
    tracking = TrackingState(
        id = "653609247160688111164008",
        url = "url",
        labelUrl = "url"
    ),
    dpdPointUrl = "url"
)
