package com.syletia.jobs.employerpanel.shared.apollo.type

/**
 * The employer's new rating of an application.
 */
public data class MultiAppRateInput(
  public val applicationId: String,
  public val rate: ApplicationRate,
)
