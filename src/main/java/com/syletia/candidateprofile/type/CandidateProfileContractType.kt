/*
 * Maps contract-type strings to enum constants and back: a() returns each constant's raw string,
 * and fromRawValue scans values() for an exact, case-sensitive match.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileContractType(private val rawValue: String) : e_2 {
  CONTRACTOFEMPLOYMENT("contractOfEmployment"),

  CONTRACTWORK("contractWork"),

  CONTRACTOFMANDATE("contractOfMandate"),

  SELFEMPLOYMENT("selfEmployment"),

  OTHER("other"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * An unmatched input such as "ContractWork" yields UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String): CandidateProfileContractType = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
