/*
 * Kinds of operator. DeliveryOperator uses POINT_TO_POINT unless an entry names DOOR_TO_DOOR.
 */
package com.norravia.delivery.sectionflow.domain

enum class DeliveryOperatorType {
    POINT_TO_POINT,
    DOOR_TO_DOOR
}
