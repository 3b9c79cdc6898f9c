package com.norravia.delivery.flagcontrol

import javax.inject.Inject

/**
 * Reads each feature's flag from [FlagControlService]; a failed call throws to the caller.
 */
internal class FlagControlImpl @Inject constructor(
    private val service: FlagControlService,
) : FlagControl {

    override suspend fun getFeatureFlagControl(feature: PSFeature): FlagControlData =
        service.getFlagControl(feature.name)
}
