/*
 * Holds proficiency levels whose raw strings equal their uppercase names, converted through a()
 * and fromRawValue.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileProficiency(private val rawValue: String) : e_2 {
  BEGINNER("BEGINNER"),

  INTERMEDIATE("INTERMEDIATE"),

  ADVANCED("ADVANCED"),

  FLUENT("FLUENT"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    /**
     * Any string outside the listed levels, such as "Fluent", returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): CandidateProfileProficiency = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
