/*
 * Declares a fixed set of two tracking flag constants that carry no extra data.
 */
package com.norravia.delivery.rebuild.publicApi.tracking

enum class TrackingFlag {
    UserId,
    SellerType
}
