package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Whether the employer has opened an application. A value the client does not know
 * reads as UNKNOWN__.
 */
public enum class ApplicationRead(
  public val rawValue: String,
) {
  READ("READ"),
  UNREAD("UNREAD"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ApplicationRead", listOf("READ", "UNREAD"))

    public fun knownValues(): Array<ApplicationRead> = arrayOf(READ, UNREAD)

    public fun safeValueOf(rawValue: String): ApplicationRead = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
