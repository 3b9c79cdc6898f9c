package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * Delivery settings for one ad.
 */
data class CsvApiManualActions(
  val adId: Int,
  val delivery: CsvApiDelivery,
)
