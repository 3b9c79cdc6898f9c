package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * Sorting of the bulk actions' history.
 */
data class AdBulkActionHistorySortingInput(
  val field: Optional<AdBulkActionHistorySortingFields?> = Optional.Absent,
  val direction: Optional<B2CAdSortingDirection?> = Optional.Absent,
)
