package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * A bulk delivery opt-in: settings for the filtered ads of a list and for single ads.
 */
data class DeliveryOptInRequestInput(
  val actions: Optional<List<CsvApiBulkActions>?> = Optional.Absent,
  val manualActions: Optional<List<CsvApiManualActions>?> = Optional.Absent,
  val listType: Optional<B2CAdStatus?> = Optional.Absent,
)
