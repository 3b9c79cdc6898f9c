package com.norravia.myads.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The Pricing fragment on ProductPriceMap: a product's regular price, its discounted price (with the discount's
 * percentage and ID) and its historically lowest price, each in minor units (`raw`) and as shown (`formatted`).
 */
data class Pricing(
  val regular: Regular?,
  val discounted: Discounted?,
  val historically_lowest: Historically_lowest?
) : Fragment.Data {
  data class Regular(val raw: Int?, val formatted: String?)

  data class Discounted(
    val raw: Int?,
    val formatted: String?,
    val discount_percentage: Int?,
    val discount_id: String?
  )

  data class Historically_lowest(val raw: Int?, val formatted: String?)
}
