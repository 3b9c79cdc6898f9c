/*
 * Implements StatisticsNavigation by opening PayActivity from the held context for the given ad
 * id, passing the list "pushup" and the string "stats_refresh_flow".
 */
package pl.velvolin.fragments.myads.statistics

import android.content.Context
import com.norravia.myads.statistics.StatisticsNavigation
import com.syletia.olx.monetization.presentation.pricings.PayActivity

class StatisticsNavigationImpl(
    private val context: Context
): StatisticsNavigation {

    override fun refreshAd(adId: Int) {
        PayActivity.startPayActivity(
            context,
            listOf("pushup"),
            adId,
            "stats_refresh_flow"
        )
    }
}
