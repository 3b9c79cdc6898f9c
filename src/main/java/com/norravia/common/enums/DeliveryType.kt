package com.norravia.common.enums

/**
 * The delivery service of the app's country; None where the country has no delivery.
 */
enum class DeliveryType {
    None,
    Poland,
    Ukraine,
    Romania,
    Portugal,
    Bulgaria
}
