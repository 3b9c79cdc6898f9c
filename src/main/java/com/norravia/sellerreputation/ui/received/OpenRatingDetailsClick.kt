/*
 * Click handler that takes a rating uuid and starts the rating details screen for it from the
 * given context, always in the RECEIVED show mode, whatever screen the click came from.
 */
package com.norravia.sellerreputation.ui.received

import android.content.Context
import com.norravia.sellerreputation.ui.detail.RatingDetailsActivity
import com.norravia.sellerreputation.ui.detail.RatingDetailsShowMode

internal class OpenRatingDetailsClick(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(uuid: String) {
        context.startActivity(
            RatingDetailsActivity.createIntent(
                context,
                uuid,
                RatingDetailsShowMode.RECEIVED
            )
        )
    }
}
