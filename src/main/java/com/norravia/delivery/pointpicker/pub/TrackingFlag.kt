package com.norravia.delivery.pointpicker.pub

/**
 * Extra values the picker adds to its tracking data.
 */
enum class TrackingFlag {
    SELLER_TYPE,
    USER_ID
}
