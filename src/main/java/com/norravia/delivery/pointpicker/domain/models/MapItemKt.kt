/*
 * Converts a MapItemDTO into a MapItem by copying its id and coordinates.
 */
@file:JvmName("MapItemKt")

package com.norravia.delivery.pointpicker.domain.models

import com.norravia.delivery.pointpicker.pub.MapItemDTO

fun MapItemDTO.toMapItem() =
    MapItem(
        id = id,
        latitude = latitude,
        longitude = longitude
    )
