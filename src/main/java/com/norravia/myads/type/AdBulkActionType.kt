/*
 * Maps raw GraphQL enum strings to AdBulkActionType constants, with UNKNOWN__ catching any string
 * not listed.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum containing the types of the operation we do with the bulk
 */
enum class AdBulkActionType(
  val rawValue: String,
) {
  EXTEND_ADS("EXTEND_ADS"),
  TURN_ON_AUTO_EXTENSION("TURN_ON_AUTO_EXTENSION"),
  TURN_OFF_AUTO_EXTENSION("TURN_OFF_AUTO_EXTENSION"),
  FINISH_ADS("FINISH_ADS"),
  DELIVERY("DELIVERY"),
  ACTIVATE_ADS("ACTIVATE_ADS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema descriptor names six values and leaves out UNKNOWN__, which serves only as the
     * fallback.
     */
    val type: EnumType = EnumType("AdBulkActionType", listOf("EXTEND_ADS", "TURN_ON_AUTO_EXTENSION",
        "TURN_OFF_AUTO_EXTENSION", "FINISH_ADS", "DELIVERY", "ACTIVATE_ADS"))

    /**
     * Returns the same six constants, also without UNKNOWN__.
     */
    fun knownValues(): Array<AdBulkActionType> = arrayOf(
      EXTEND_ADS,
      TURN_ON_AUTO_EXTENSION,
      TURN_OFF_AUTO_EXTENSION,
      FINISH_ADS,
      DELIVERY,
      ACTIVATE_ADS,
    )

    /**
     * Case-sensitive scan over all seven constants: "DELIVERY" yields DELIVERY, while "delivery"
     * or "PAUSE" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AdBulkActionType = AdBulkActionType.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
