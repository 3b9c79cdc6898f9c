package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.EnumType

/**
 * The employer's segment (key account or small business), sent with the profile's tracking. Values this client does not know read as [UNKNOWN__].
 */
enum class EmployerSegment(val rawValue: String) {
  KEY_ACCOUNT("KEY_ACCOUNT"),
  SMB("SMB"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EmployerSegment", listOf("KEY_ACCOUNT", "SMB"))

    fun knownValues(): Array<EmployerSegment> = arrayOf(KEY_ACCOUNT, SMB)

    fun safeValueOf(rawValue: String): EmployerSegment = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
