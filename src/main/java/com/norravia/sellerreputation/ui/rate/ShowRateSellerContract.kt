package com.norravia.sellerreputation.ui.rate

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.actions.Actions

/** Opens the rate-seller screen for one pending rating; true when the screen reports a sent rating. */
object ShowRateSellerContract : ActivityResultContract<ShowRateSellerContract.Params, Boolean>() {

    /** [adId] is the pending rating's id, which the rate-seller screen reads as its rating UUID. */
    data class Params(val adId: String)

    override fun createIntent(context: Context, input: Params): Intent = Actions.rateSellerOpen(context, input.adId)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
