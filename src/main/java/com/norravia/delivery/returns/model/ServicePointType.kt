/*
 * Two kinds of service point, written in lowercase by ServicePointTypeSerializer.
 */
package com.norravia.delivery.returns.model

enum class ServicePointType {
    DROP_OFF_POINT,
    PICK_UP_POINT
}
