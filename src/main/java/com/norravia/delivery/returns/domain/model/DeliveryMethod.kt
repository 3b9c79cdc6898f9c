/*
 * Lists two concrete delivery methods plus an UNKNOWN value.
 */
package com.norravia.delivery.returns.domain.model

enum class DeliveryMethod {
    POINT_TO_POINT,
    DOOR_TO_DOOR,
    UNKNOWN
}
