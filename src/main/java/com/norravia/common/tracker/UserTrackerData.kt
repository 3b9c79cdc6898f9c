package com.norravia.common.tracker

/**
 * Fields that describe the current user; the values come from the implementer's sources.
 */
interface UserTrackerData {
    fun TrackerData.businessStatus()

    fun TrackerData.sellerType()

    fun TrackerData.userId()

    fun TrackerData.userInfo()

    fun TrackerData.userLocation()

    suspend fun TrackerData.userTradingType()

    fun TrackerData.utmSource(source: String)
}
