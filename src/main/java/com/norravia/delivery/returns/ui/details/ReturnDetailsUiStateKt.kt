@file:JvmName("ReturnDetailsUiStateKt")

package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.domain.model.DeliveryMethod

/**
 * Sample delivery data for previews; the location uses a raw string so its line break shows as
 * written.
 */
val previewDeliveryState = DeliveryState(
    deliveryServiceName = "DPD",
    deliveryMethod = DeliveryMethod.POINT_TO_POINT,
    location = """ul. Przykładowa 12
00-000 Przykładowo""",
    timeRange = "21.10.2022, 10:00 - 14:00",
    packageState = PackageState(
        size = "S",
        dimensions = "8 x 30 x 60 cm",
        weight = "25 kg"
    ),
    trackingState = TrackingState(
        id = "653609247160688111164008",
        url = "url",
        labelUrl = "url"
    ),
    pickupTimeRange = "url"
)
