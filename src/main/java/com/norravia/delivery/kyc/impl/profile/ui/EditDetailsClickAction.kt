/*
 * Handles a click on the edit-details control: when editing is enabled it tracks the click, then
 * either opens the verification screen or calls the restart callback, depending on the profile
 * state.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import android.content.Context
import android.content.Intent
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState
import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent
import com.norravia.delivery.kyc.impl.profile.UpdateDetailsClick
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity

internal class EditDetailsClickAction(
    private val state: KycProfileUiState.KycPrivateProfileState,
    private val trackingEvents: (ProfileCardTrackingEvent) -> Unit,
    private val context: Context,
    private val restartVerification: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        if (state.isEditEnabled) {
            trackingEvents(UpdateDetailsClick)
            if (!state.isRestartRequired) {
                context.startActivity(Intent(context, KycVerificationActivity::class.java))
            } else {
                // With a null callback, a restart-required click only records the tracking event.
                restartVerification?.invoke()
            }
        }
    }
}
