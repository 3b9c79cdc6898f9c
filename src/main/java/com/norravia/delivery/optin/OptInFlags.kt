/*
 * Exposes the OptIn feature-flag lookup as a cold flow that emits one FlagControlData.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.flagcontrol.FlagControlData
import com.norravia.delivery.flagcontrol.PSFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DeliveryOptInViewModel.optInFlags(): Flow<FlagControlData> {
    // Nothing is fetched until the flow is collected, and each collection runs a new lookup.
    return flow {
        emit(
            flagControl.getFeatureFlagControl(
                PSFeature.OptIn,
            ),
        )
    }
}
