/*
 * Maps each price kind to its lowercase, hyphenated string code.
 */
package com.norravia.delivery.returns.domain.model

enum class PriceCode(val code: String) {
    ITEM_PRICE("item-price"),
    SHIPMENT_PRICE("shipment-price"),
    SERVICE_FEE_PRICE("service-fee-price")
}
