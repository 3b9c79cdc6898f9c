/*
 * Compose content for the seller section's trader details: a thick divider sits above a trader
 * box, and both are laid out in one column inside the app theme.
 */
package pl.velvolin.app.ad.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.useraccounts.data.TraderInfo
import pl.velvolin.app.ad.views.TraderBox

internal class AdSectionSellerFragmentTraderInfoView(
    private val traderInfo: TraderInfo,
    private val fragment: AdSectionSellerFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The whole block renders inside OlxTheme, which receives false as its only argument.
        OlxTheme(false) {
            // Top arrangement and Start alignment stack the divider first and the box beneath it,
            // both flush with the leading edge.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The 8 dp height and the secondary global background token give a separating band
                // whose colour comes from the theme tokens, not a fixed value.
                Divider(
                    color = getTokens().global.backgroundGlobalSecondary,
                    thickness = 8.dp
                )
                // The box keeps its own padding; the three actions are built from the same fragment
                // and trader info.
                TraderBox(
                    traderInfo,
                    linkClickAction = TraderInfoUrlHandler(fragment, traderInfo),
                    showInfoClickAction = TraderAboutToggleListener(fragment, traderInfo),
                    showTradeRightsClickAction = TraderAboutToggleListenerAlt(fragment, traderInfo)
                )
            }
        }
    }
}
