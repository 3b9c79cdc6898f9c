package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * The ads that a bulk delivery action covers.
 */
data class DeliveryFilters(
  val deliveryStatus: FilterDeliveryStatus,
  val deliveryValues: Optional<List<String>?> = Optional.Absent,
  val publishedDates: Optional<List<String>?> = Optional.Absent,
)
