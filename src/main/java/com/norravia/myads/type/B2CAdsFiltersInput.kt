package com.norravia.myads.type

import com.apollographql.apollo3.api.Optional

/**
 * Filters of the seller's ads list: the list's status (absent: every status).
 */
data class B2CAdsFiltersInput(
  val adStatus: Optional<B2CAdStatus?> = Optional.Absent,
)
