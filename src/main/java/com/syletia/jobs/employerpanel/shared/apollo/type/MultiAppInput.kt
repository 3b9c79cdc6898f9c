package com.syletia.jobs.employerpanel.shared.apollo.type

/**
 * One application, by its id.
 */
public data class MultiAppInput(
  public val applicationId: String,
)
