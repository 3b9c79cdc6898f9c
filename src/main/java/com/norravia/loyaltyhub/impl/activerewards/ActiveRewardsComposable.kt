/*
 * Shows a member's active rewards as a scrollable, themed screen that can sit inside a View-based
 * host. The caller passes in the reward list as Compose State, plus a currency code-to-symbol map,
 * a date formatter taking a date string and a pattern, and a locale. The composable reads the
 * state during composition, so a new list causes recomposition. It then hands the list, the
 * formatter, the currency map and locale-specific resources to ActiveRewardsList, which renders
 * the items. Two previews feed it fixed sample rewards and a formatter based on java.time.
 */
package com.norravia.loyaltyhub.impl.activerewards

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.hub.ActiveRewardsList
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Passing State rather than a plain List lets the caller own and update the list; reading
 * activeRewards.value inside this function subscribes this scope to changes.
 */
@Composable
fun ActiveRewardsComposable(
    activeRewards: State<List<RewardWithUsage>>,
    currencyMap: Map<String, String>,
    formatDateForDisplay: (String, String) -> String,
    locale: Locale
) {
    // Everything below reads tokens from the OlxTheme, so it must stay inside this block.
    OlxTheme {
        // nestedScroll is placed before verticalScroll so that scroll deltas are shared with an
        // enclosing Android View parent through the interop connection; with the order reversed,
        // the host would not take part in the scroll.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
        ) {
            // Background is applied before padding, so the 16dp inset is painted with the primary
            // background colour rather than left transparent.
            Column(
                modifier = Modifier
                    .background(tokens.global.backgroundGlobalPrimary)
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This gap stacks on the Column's 16dp padding, so the list starts 32dp below the
                // top edge.
                Spacer(modifier = Modifier.height(16.dp))
                // Resources are looked up for the given locale, not the device default, so strings
                // follow the same locale as simpleLocale.
                ActiveRewardsList(
                    rewards = activeRewards.value,
                    formatDateForDisplay = formatDateForDisplay,
                    stringLoader = getLocalizedResources(locale = locale),
                    currencyMap = currencyMap,
                    simpleLocale = locale
                )
            }
        }
    }
}

/**
 * Each preview annotation renders the screen once, in dark and in light mode, both 768dp tall.
 */
@Preview(showBackground = true, heightDp = 768, group = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true, heightDp = 768, group = "Light Mode")
@Composable
@SuppressLint("UnrememberedMutableState")
fun ActiveRewardsComposablePreview() {
    // The derivedStateOf here is not remembered, which the SuppressLint allows; in a preview it
    // simply yields the fixed list.
    ActiveRewardsComposable(
        activeRewards = derivedStateOf {
            // The sample mixes two free-shipment and two service-fee-discount rewards with
            // differing totals and dates. The preview formatter parses the ISO instant and formats
            // it in the system zone; for example, "2022-02-26T11:33:55.922974Z" with pattern
            // "dd.MM.yyyy" in UTC gives "26.02.2022".
            listOf(
                RewardWithUsage(
                    isOptimistic = false,
                    isDeleted = false,
                    createdDate = "2022-02-26T11:33:55.922974Z",
                    rewardType = RewardWithUsage.Type.FREE_SHIPMENTS,
                    freeShipmentUsage = RewardWithUsage.FreeShipmentsUsage(
                        totalCount = 3,
                        currentUsageCount = 1
                    ),
                ),
                RewardWithUsage(
                    isOptimistic = false,
                    isDeleted = false,
                    createdDate = "2023-02-26T11:33:55.922974Z",
                    rewardType = RewardWithUsage.Type.FREE_SHIPMENTS,
                    freeShipmentUsage = RewardWithUsage.FreeShipmentsUsage(
                        totalCount = 10,
                        currentUsageCount = 1
                    ),
                ),
                RewardWithUsage(
                    isOptimistic = false,
                    isDeleted = false,
                    createdDate = "2023-02-26T11:33:55.922974Z",
                    rewardType = RewardWithUsage.Type.SERVICE_FEE_FIXED_DISCOUNTS,
                    serviceFeeFixedDiscountsUsage = RewardWithUsage.ServiceFeeFixedDiscountsUsage(
                        totalCount = 500,
                        currencyCode = "PLN",
                        amountSpent = 10,
                        currentUsageCount = 5,
                    ),
                ),
                RewardWithUsage(
                    isOptimistic = false,
                    isDeleted = false,
                    createdDate = "2023-03-01T11:33:55.922974Z",
                    rewardType = RewardWithUsage.Type.SERVICE_FEE_FIXED_DISCOUNTS,
                    serviceFeeFixedDiscountsUsage = RewardWithUsage.ServiceFeeFixedDiscountsUsage(
                        totalCount = 500,
                        currencyCode = "PLN",
                        amountSpent = 10,
                        currentUsageCount = 5,
                    ),
                )
            )
        },
        currencyMap = mapOf("PLN" to "zł"),
        formatDateForDisplay = { dateTimeString, pattern ->
            DateTimeFormatter.ofPattern(pattern)
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault())
                .format(Instant.parse(dateTimeString))
        },
        locale = Locale.getDefault()
    )
}
