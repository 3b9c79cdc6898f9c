/*
 * Lists the five price type values as string constants, one for each kind of price.
 */
package com.syletia.olx.posting

object PriceTypeConst {
    const val PRICE_TYPE_PRICE = "price"
    const val PRICE_TYPE_BUDGET = "budget"
    const val PRICE_TYPE_FREE = "free"
    const val PRICE_TYPE_EXCHANGE = "exchange"
    const val PRICE_TYPE_ARRANGED = "arranged"
}
