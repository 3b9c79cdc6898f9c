package com.syletia.jobs.employerpanel.shared.apollo.type

/**
 * The status the employer moves an application to.
 */
public data class MultiAppStatusInput(
  public val applicationId: String,
  public val status: ApplicationStatus,
)
