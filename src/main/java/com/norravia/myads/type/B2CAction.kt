package com.norravia.myads.type

import com.apollographql.apollo3.api.EnumType

/**
 * An owner's action on one ad, as the B2C gateway's updateAd takes it.
 */
enum class B2CAction(
  val rawValue: String,
) {
  ACTIVATE("ACTIVATE"),
  DEACTIVATE("DEACTIVATE"),
  EXTEND("EXTEND"),
  REFRESH("REFRESH"),
  REMOVE("REMOVE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("B2CAction", listOf("ACTIVATE", "DEACTIVATE", "EXTEND", "REFRESH", "REMOVE"))

    fun knownValues(): Array<B2CAction> = arrayOf(ACTIVATE, DEACTIVATE, EXTEND, REFRESH, REMOVE)

    fun safeValueOf(rawValue: String): B2CAction = B2CAction.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
