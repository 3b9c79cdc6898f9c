package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The employer's rating of an application; UNDEFINED while not rated. A value the client does not know
 * reads as UNKNOWN__.
 */
public enum class ApplicationRate(
  public val rawValue: String,
) {
  UNDEFINED("UNDEFINED"),
  OK("OK"),
  UNSURE("UNSURE"),
  NOT_OK("NOT_OK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ApplicationRate", listOf("UNDEFINED", "OK", "UNSURE", "NOT_OK"))

    public fun knownValues(): Array<ApplicationRate> = arrayOf(UNDEFINED, OK, UNSURE, NOT_OK)

    public fun safeValueOf(rawValue: String): ApplicationRate = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
