/*
 * Pairs each of three price kinds with a fixed, hyphenated string held in code.
 */
package com.norravia.delivery.returns.model

enum class PriceCode(val code: String) {
    ITEM_PRICE("item-price"),
    SHIPMENT_PRICE("shipment-price"),
    SERVICE_FEE_PRICE("service-fee-price")
}
