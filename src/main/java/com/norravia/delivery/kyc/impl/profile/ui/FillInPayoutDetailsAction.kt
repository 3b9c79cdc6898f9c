/*
 * Handles the payout-details click as a plain () -> Unit callback. It reports the click through
 * the injected tracking function, then opens KycVerificationActivity with a Compose result
 * launcher, and that launcher's registered callback receives the result.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.norravia.delivery.kyc.impl.profile.FillInPayoutDetailsClick
import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity

internal class FillInPayoutDetailsAction(
    private val trackingEvents: (ProfileCardTrackingEvent) -> Unit,
    private val contract: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Tracking runs before the launch, so the click is still recorded if starting the activity
        // throws.
        trackingEvents.invoke(FillInPayoutDetailsClick)
        contract.launch(
            Intent(context, KycVerificationActivity::class.java)
        )
    }

}
