/*
 * Represents profile-visibility strings as enum constants; a() exposes each raw string and
 * fromRawValue maps a string back by exact match.
 */
package com.syletia.candidateprofile.type

import d.b.a.h.e_2

enum class CandidateProfileVisibility(private val rawValue: String) : e_2 {
  FOREMPLOYERSTOWHOMAPPLIED("forEmployersToWhomApplied"),

  HIDDEN("hidden"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  override fun a(): String = rawValue

  companion object {
    fun fromRawValue(rawValue: String): CandidateProfileVisibility = values().find {
        it.a() == rawValue
    } ?: UNKNOWN__
  }
}
