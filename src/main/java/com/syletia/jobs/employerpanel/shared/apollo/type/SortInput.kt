package com.syletia.jobs.employerpanel.shared.apollo.type

/**
 * The order of an offer's applications list.
 */
public data class SortInput(
  public val `field`: ApplicationsSortBy,
)
