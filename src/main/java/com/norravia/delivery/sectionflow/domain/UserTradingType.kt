/*
 * A user's trading kind, serialized through UserTradingTypeSerializer with PRIVATE as its default.
 */
package com.norravia.delivery.sectionflow.domain

import kotlinx.serialization.Serializable

@Serializable(with = UserTradingTypeSerializer::class)
enum class UserTradingType {
    BUSINESS, PRIVATE
}
