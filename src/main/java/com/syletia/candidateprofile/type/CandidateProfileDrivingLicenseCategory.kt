/*
 * Represents driving-licence category strings as enum constants, converting them through a() and
 * fromRawValue.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileDrivingLicenseCategory(private val rawValue: String) : e_2 {
  A("A"),

  B("B"),

  C("C"),

  D("D"),

  BPLUSE("BPLUSE"),

  CPLUSE("CPLUSE"),

  DPLUSE("DPLUSE"),

  T("T"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Scans every constant in order, so lowercase "b" finds no match and falls back to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CandidateProfileDrivingLicenseCategory = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
