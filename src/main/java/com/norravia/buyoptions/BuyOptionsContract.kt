/*
 * Opens BuyOptionsActivity, packing Input's fields into intent extras under fixed keys that the
 * activity reads back. The activity's result is discarded, so callers only get a Unit callback.
 */
package com.norravia.buyoptions

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.common.data.openapi.Ad

object BuyOptionsContract : ActivityResultContract<BuyOptionsContract.Input, Unit>() {
    override fun createIntent(context: Context, input: Input): Intent {
        // The tracking map is copied into a LinkedHashMap so it goes in as a Serializable extra
        // and keeps its key order.
        return Intent(context, BuyOptionsActivity::class.java)
            .putExtra("ad", input.ad)
            .putExtra("ad_page_parameters",
                LinkedHashMap(input.adPageTrackingParameters))
            .putExtra("is_phone_available", input.isPhoneAvailable)
            .putExtra("is_chat_available", input.isChatAvailable)
            .putExtra("touch_point_page", input.touchPointPage)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ) {

    }

    class Input(
        val ad: Ad,
        val adPageTrackingParameters: Map<String, Any>,
        val isPhoneAvailable: Boolean,
        val isChatAvailable: Boolean,
        val touchPointPage: String? = null,
    )
}
