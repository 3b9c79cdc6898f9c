/*
 * Enumerates four price types: selling, free, negotiable and exchange.
 */
package com.norravia.delivery.optin

internal enum class PriceType {
    SELLING,
    FREE,
    NEGOTIABLE,
    EXCHANGE
}
