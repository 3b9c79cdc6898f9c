package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Where the employer put an application. A value the client does not know
 * reads as UNKNOWN__.
 */
public enum class ApplicationStatus(
  public val rawValue: String,
) {
  UNASSIGNED("UNASSIGNED"),
  FOR_CONTACT("FOR_CONTACT"),
  REJECTED("REJECTED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ApplicationStatus", listOf("UNASSIGNED", "FOR_CONTACT", "REJECTED"))

    public fun knownValues(): Array<ApplicationStatus> = arrayOf(UNASSIGNED, FOR_CONTACT, REJECTED)

    public fun safeValueOf(rawValue: String): ApplicationStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
