/*
 * Turns statistics-screen actions into screen launches from the hosting Activity: replies open a
 * single-ad chat, promote opens the promote flow with the "ad_statistics" source, and refresh
 * opens payment for "pushup".
 */
package com.norravia.myads.statistics

import android.app.Activity
import com.norravia.myads.impl.statistics.StatisticsNavigation
import com.syletia.chat.ChatViewProvider
import com.syletia.olx.monetization.presentation.pricings.PayActivity
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity

class StatisticsNavigationImpl(
    private val context: Activity,
    private val chatViewProvider: ChatViewProvider
) : StatisticsNavigation {

    override fun chatReplies(adId: Int) {
        // The chat intent needs the ad id as a string, so the Int is converted before the call.
        context.startActivity(chatViewProvider.getChatSingleAdActivityIntent(context, adId.toString()))
    }

    override fun promoteAd(adId: Int, categoryId: Int?) {
        PromoteAdActivity.startPromoteAdActivity(
            context = context,
            adId = adId,
            categoryId = categoryId,
            vasFlow = "ad_statistics"
        )
    }

    /**
     * Passes a one-item product list holding "pushup" together with the literal
     * "stats_refresh_flow".
     */
    override fun refreshAd(adId: Int) {
        PayActivity.startPayActivity(
            context,
            listOf("pushup"),
            adId,
            "stats_refresh_flow"
        )
    }
}
