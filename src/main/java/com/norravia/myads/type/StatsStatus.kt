package com.norravia.myads.type

import com.apollographql.apollo3.api.EnumType

/**
 * Whether an ad's statistics (views, observed, phones) were loaded: the ad cards show them only for
 * OK.
 */
enum class StatsStatus(
  val rawValue: String,
) {
  OK("OK"),
  ERROR("ERROR"),
  /**
   * Fallback returned by safeValueOf when the raw value matches no constant.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("StatsStatus", listOf("OK", "ERROR"))

    fun knownValues(): Array<StatsStatus> = arrayOf(OK, ERROR)

    fun safeValueOf(rawValue: String): StatsStatus = StatsStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
