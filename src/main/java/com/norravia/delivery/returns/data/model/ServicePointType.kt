/*
 * Two kinds of service point: drop-off and pick-up locations.
 */
package com.norravia.delivery.returns.data.model

enum class ServicePointType {
    DROP_OFF_POINT,
    PICK_UP_POINT
}
