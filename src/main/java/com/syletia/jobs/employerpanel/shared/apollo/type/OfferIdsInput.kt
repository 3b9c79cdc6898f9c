package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Which of the employer's offers to list: a search phrase, the oldest first or the newest, active
 * or inactive offers only; a field left Absent does not filter.
 */
public data class OfferIdsInput(
  public val phrase: Optional<String?> = Optional.Absent,
  public val oldestFirst: Optional<Boolean?> = Optional.Absent,
  public val active: Optional<Boolean?> = Optional.Absent,
)
