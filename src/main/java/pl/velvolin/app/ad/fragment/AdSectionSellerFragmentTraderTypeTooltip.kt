/*
 * Click handler for the trader type tooltip that logs an event with the trading type read from a
 * Compose state.
 */
package pl.velvolin.app.ad.fragment

import androidx.compose.runtime.State
import com.norravia.listing.tracker.tradingType
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.getTradingTypeStringValue

internal class AdSectionSellerFragmentTraderTypeTooltip(
    private val fragment: AdSectionSellerFragment,
    private val traderInfoDelegate: State<TraderInfo?>
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.event("trader_type_tooltip_click") {
            tradingType(
                this@AdSectionSellerFragmentTraderTypeTooltip.traderInfoDelegate.value?.let {
                    it.getTradingTypeStringValue()
                }
            )
        }
    }
}
