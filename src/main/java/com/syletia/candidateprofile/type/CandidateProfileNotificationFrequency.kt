/*
 * Converts notification-frequency strings to enum constants and back through a() and fromRawValue.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileNotificationFrequency(private val rawValue: String) : e_2 {
  NEVER("never"),

  TWICEAWEEK("twiceAWeek"),

  ONCEAWEEK("onceAWeek"),

  EVERYDAY("everyday"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Matching is exact, so "onceaweek" misses ONCEAWEEK and returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CandidateProfileNotificationFrequency = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
