package com.norravia.myads.type

import com.apollographql.apollo3.api.EnumType

/**
 * Status of a seller's ad on the B2C gateway; each list of My ads asks for one of them.
 */
enum class B2CAdStatus(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  WAITING("WAITING"),
  UNPAID("UNPAID"),
  MODERATED("MODERATED"),
  FINISHED("FINISHED"),
  /**
   * Fallback returned by safeValueOf when the raw value matches no constant.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("B2CAdStatus", listOf("ACTIVE", "WAITING", "UNPAID", "MODERATED", "FINISHED"))

    fun knownValues(): Array<B2CAdStatus> = arrayOf(
      ACTIVE,
      WAITING,
      UNPAID,
      MODERATED,
      FINISHED,
    )

    fun safeValueOf(rawValue: String): B2CAdStatus = B2CAdStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
