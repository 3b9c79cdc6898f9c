package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The order of an offer's applications: by when they were sent or last changed. A value the client does not know
 * reads as UNKNOWN__.
 */
public enum class ApplicationsSortBy(
  public val rawValue: String,
) {
  CREATED_AT_DESC("CREATED_AT_DESC"),
  CREATED_AT_ASC("CREATED_AT_ASC"),
  UPDATED_AT_DESC("UPDATED_AT_DESC"),
  UPDATED_AT_ASC("UPDATED_AT_ASC"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ApplicationsSortBy", listOf("CREATED_AT_DESC", "CREATED_AT_ASC", "UPDATED_AT_DESC", "UPDATED_AT_ASC"))

    public fun knownValues(): Array<ApplicationsSortBy> = arrayOf(CREATED_AT_DESC, CREATED_AT_ASC, UPDATED_AT_DESC, UPDATED_AT_ASC)

    public fun safeValueOf(rawValue: String): ApplicationsSortBy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
