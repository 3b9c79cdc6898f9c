/*
 * Maps "gross" and "net" to enum constants through fromRawValue, with a() returning the string;
 * any other input, such as "Gross", gives UNKNOWN__.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileSalaryType(private val rawValue: String) : e_2 {
  GROSS("gross"),

  NET("net"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    fun fromRawValue(rawValue: String): CandidateProfileSalaryType = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
