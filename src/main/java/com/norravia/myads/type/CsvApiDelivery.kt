package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * Delivery settings: the providers, and for weight-based delivery the average weight.
 */
data class CsvApiDelivery(
  val providers: List<String>,
  val averageWeight: Optional<Double?> = Optional.Absent,
)
