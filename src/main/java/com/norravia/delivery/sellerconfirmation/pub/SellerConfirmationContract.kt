/*
 * Launches seller confirmation as an activity-result contract: the ad id and flow id from the
 * input build the launch intent, and the outcome reduces to a success flag.
 */
package com.norravia.delivery.sellerconfirmation.pub

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.actions.Actions

object SellerConfirmationContract : ActivityResultContract<SellerConfirmationInput, Boolean>() {

    override fun createIntent(context: Context, input: SellerConfirmationInput): Intent {
        return Actions.deliverySellerConfirmation(
            context = context,
            adId = input.adId,
            flowId = input.flowId
        )
    }

    /**
     * Any result code other than RESULT_OK, cancellation included, yields false, and the returned
     * intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

}
