package com.norravia.delivery.flagcontrol

/**
 * Asks the flag-control backend whether a delivery feature is enabled and whether the app must be
 * upgraded to use it.
 */
interface FlagControl {
    suspend fun getFeatureFlagControl(feature: PSFeature): FlagControlData
}
