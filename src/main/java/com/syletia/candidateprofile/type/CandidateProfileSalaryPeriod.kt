/*
 * Converts salary-period strings such as "hourly" to enum constants and back; fromRawValue returns
 * UNKNOWN__ for anything else, including "HOURLY".
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileSalaryPeriod(private val rawValue: String) : e_2 {
  HOURLY("hourly"),

  MONTHLY("monthly"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    fun fromRawValue(rawValue: String): CandidateProfileSalaryPeriod = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
