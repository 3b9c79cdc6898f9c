package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The employer's segment. No file names its values, so each arrives as its raw value (the sealed
 * form of a generated enum, which keeps a value the client does not know).
 */
public sealed class EmployerSegment(
  public val rawValue: String,
) {
  public companion object {
    public val type: EnumType = EnumType("EmployerSegment", emptyList())

    public fun knownValues(): Array<EmployerSegment> = arrayOf()

    public fun safeValueOf(rawValue: String): EmployerSegment = UNKNOWN__(rawValue)
  }

  public class UNKNOWN__(
    rawValue: String,
  ) : EmployerSegment(rawValue = rawValue) {
    override fun equals(other: Any?): Boolean = other is UNKNOWN__ && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()
  }
}
