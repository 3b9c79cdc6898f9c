package com.norravia.useraccounts.data

/**
 * How a user trades; travels lowercase on the wire through TradingTypeSerializer.
 */
enum class TradingType {
    BUSINESS,
    PRIVATE,
}
