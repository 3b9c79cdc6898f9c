/*
 * Renders the active rewards card: a full-width outer column on the primary background wraps a
 * warning-coloured panel holding a header, the reward rows drawn by ActiveRewardsList and an
 * optional show-all button. The caller passes a possibly shortened list plus the full count, and
 * comparing the two sets both the header text and whether the button appears. The date formatter,
 * resources, currency map and locale pass unchanged to ActiveRewardsList.
 */
package com.norravia.loyaltyhub.impl.hub

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.bold
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.ui.R
import java.util.Locale

private const val REWARD_TYPES_AMOUNT = 2

/**
 * activeRewardsSize is the full count and activeRewardsLimited the subset actually drawn; nothing
 * here trims the list, so the caller must do it.
 */
@Composable
fun ActiveRewards(
    activeRewardsLimited: List<RewardWithUsage>,
    activeRewardsSize: Int,
    formatDateForDisplay: (String, String) -> String,
    onShowAll: () -> Unit,
    resources: Resources,
    currencyMap: Map<String, String>,
    locale: Locale,
) {
    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(8.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .background(tokens.confirmation.backgroundBrandConfirmationScreenWarning)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The total count is shown only when the displayed list is truncated
            Text(
                text = if (activeRewardsSize <= activeRewardsLimited.size) {
                    stringResource(R.string.loyalty_hub_active_rewards_header)
                } else {
                    // For example, 5 active rewards with 3 shown gives the header text followed by
                    // " (5)"; 3 of 3 gives the bare header.
                    stringResource(R.string.loyalty_hub_active_rewards_header) + " ($activeRewardsSize)"
                },
                style = H4.bold().copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            ActiveRewardsList(
                activeRewardsLimited = activeRewardsLimited,
                formatDateForDisplay = formatDateForDisplay,
                resources = resources,
                currencyMap = currencyMap,
                locale = locale
            )
            // Uses the same comparison as the header, so the count and the button always appear
            // together.
            if (activeRewardsSize > activeRewardsLimited.size) {
                Spacer(modifier = Modifier.height(16.dp))
                // Only forwards the click; loading or showing the rest of the list is left to the
                // caller's onShowAll.
                OlxTertiaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.loyalty_hub_active_rewards_show_all),
                    style = P2.bold().copy(color = tokens.text.textBrandPrimary),
                    onClick = { onShowAll() }
                )
            }
        }
    }
}
