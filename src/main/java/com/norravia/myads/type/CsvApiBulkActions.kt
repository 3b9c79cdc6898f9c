package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * Delivery settings for every ad that the filters match.
 */
data class CsvApiBulkActions(
  val filters: DeliveryFilters,
  val delivery: CsvApiDelivery,
)
