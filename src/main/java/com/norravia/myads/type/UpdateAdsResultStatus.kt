package com.norravia.myads.type

import com.apollographql.apollo3.api.EnumType

/**
 * The outcome of updateAd; any status but SUCCESS means the action was not done.
 */
enum class UpdateAdsResultStatus(
  val rawValue: String,
) {
  SUCCESS("SUCCESS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdateAdsResultStatus", listOf("SUCCESS"))

    fun knownValues(): Array<UpdateAdsResultStatus> = arrayOf(SUCCESS)

    fun safeValueOf(rawValue: String): UpdateAdsResultStatus = UpdateAdsResultStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
