/*
 * Converts working-hours strings to enum constants and back through a() and fromRawValue.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileWorkingHoursType(private val rawValue: String) : e_2 {
  FULLTIME("fullTime"),

  PARTTIME("partTime"),

  ADDITIONALORSEASONAL("additionalOrSeasonal"),

  PRACTICEORINTERNSHIP("practiceOrInternship"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Only exact matches succeed: "partTime" gives PARTTIME, while "part-time" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CandidateProfileWorkingHoursType = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
