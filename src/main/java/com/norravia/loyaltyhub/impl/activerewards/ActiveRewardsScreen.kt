/*
 * Shows the user's rewards as a vertical scrolling list beneath a collapsing toolbar, and previews
 * that screen with sample data. ActiveRewardsScreen owns one list state. The LazyColumn scrolls
 * with that state, and the toolbar drawn over it reads the same state. Each reward is drawn by
 * ActiveRewardItem, which gets the locale, the currency map and a flag for the final row.
 */
package com.norravia.loyaltyhub.impl.activerewards

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.expandedToolbarHeight
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.loyaltyhub.impl.hub.OlxCollapsingToolbar
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardItem
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.ui.R
import java.util.Locale

/**
 * The two previews render the same content, once in light mode and once in night UI mode, each 768
 * dp tall.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(group = "Light Mode", showBackground = true, heightDp = 768)
@Preview(
    group = "Dark Mode",
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true,
    heightDp = 768
)
@Composable
fun ActiveRewardsComposablePreview() {
    OlxTheme {
        // In the sample rewards, only the expiry dates and data differ: every entry has an empty
        // sourceId and is inactive, used up and not expired.
        ActiveRewardsScreen(
            listOf(
                RewardWithUsage.FreeShipment(
                    sourceId = "",
                    isActive = false,
                    isUsedUp = true,
                    isExpired = false,
                    expiresAt = "2022-02-26T11:33:55.922974Z",
                    data = RewardWithUsage.FreeShipment.Data(3, 1)
                ),
                RewardWithUsage.FreeShipment(
                    sourceId = "",
                    isActive = false,
                    isUsedUp = true,
                    isExpired = false,
                    expiresAt = "2023-02-26T11:33:55.922974Z",
                    data = RewardWithUsage.FreeShipment.Data(10, 1)
                ),
                RewardWithUsage.ServiceFeeFixedDiscount(
                    sourceId = "",
                    isActive = false,
                    isUsedUp = true,
                    isExpired = false,
                    expiresAt = "2023-02-26T11:33:55.922974Z",
                    data = RewardWithUsage.ServiceFeeFixedDiscount.Data(
                        10,
                        500,
                        "PLN",
                        10,
                        5
                    )
                ),
                RewardWithUsage.ServiceFeeFixedDiscount(
                    sourceId = "",
                    isActive = false,
                    isUsedUp = true,
                    isExpired = false,
                    expiresAt = "2023-03-01T11:33:55.922974Z",
                    data = RewardWithUsage.ServiceFeeFixedDiscount.Data(
                        10, 500, "PLN", 10, 5
                    )
                ),
            ),
            mapOf("PLN" to "zł"),
            Locale.getDefault()
        )
    }
}

/**
 * Shows the rewards in the order given and passes currencyMap and locale unchanged to every item.
 * With an empty list no rows appear, but the background and toolbar are still drawn.
 */
@Composable
fun ActiveRewardsScreen(
    value: List<RewardWithUsage>,
    currencyMap: Map<String, String>,
    locale: Locale
) {
    // Holds the scroll position here so that the list and the toolbar share it.
    val activeRewardsList = rememberLazyListState()

    Box(
        modifier = Modifier.background(tokens.global.backgroundGlobalPrimary)
    ) {
        // The top padding equals the expanded toolbar height, so the first reward starts just
        // below the fully expanded toolbar that overlays the list. No bottom padding is set.
        LazyColumn(
            state = activeRewardsList,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = expandedToolbarHeight,
                end = 16.dp
            )
        ) {
            // Items are indexed by position with no key, so each row's identity follows its index
            // rather than its reward.
            items(count = value.size) {
                val rewardUsage = value[it]
                // isLast is true only for the final index. With four rewards that is index 3. With
                // a single reward, index 0 is both the first and the last row.
                ActiveRewardItem(
                    reward = rewardUsage,
                    locale = locale,
                    currencyMap = currencyMap,
                    isLast = it == value.lastIndex
                )
            }
        }
        // Declared after the LazyColumn so it is drawn on top of the list. It shares the list
        // state so its collapse follows the scroll, and it places itself in this Box.
        OlxCollapsingToolbar(
            activeRewardsList,
            stringResource(id = R.string.loyalty_hub_active_rewards_header)
        )
    }
}
