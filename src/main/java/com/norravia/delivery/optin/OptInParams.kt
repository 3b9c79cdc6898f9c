package com.norravia.delivery.optin

/**
 * What the posting form hands the opt-in module: the chosen category, the listing's price and the
 * category parameters that the module tracks.
 */
data class OptInParams(
    val categoryId: Int?,
    val price: Price?,
    val parameters: Map<String, String>,
)
