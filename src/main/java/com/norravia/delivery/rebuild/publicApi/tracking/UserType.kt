package com.norravia.delivery.rebuild.publicApi.tracking

/**
 * Who picks the point; the lower-case name goes into the event prefix.
 */
enum class UserType {
    Buyer,
    Seller
}
