/*
 * Shows the loyalty hub screen as one themed, vertically scrolling surface and passes every State
 * and callback on to LoyaltyHubContent. This layer adds only a shared scroll state, a coroutine
 * scope and a scroll reset. The reset runs after a set delay each time a boolean flag changes. A
 * preview calls the same entry point with fixed sample values.
 */
package com.norravia.loyaltyhub.impl.hub

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.loyaltyhub.impl.model.hub.Challenge
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.loyaltyhub.model.optin.OptInStatus
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Apart from resetScrollPositionEffect, no State is read here; each is passed through unread, with
 * currencyMap renamed spentCurrencyMap and activeRewardsLimited renamed activeRewards.
 */
@Composable
internal fun LoyaltyHubComposable(
    balance: State<Int>,
    redeemableItems: State<List<RedeemableItem>>,
    activeRewardsLimited: State<List<RewardWithUsage>>,
    activeRewardsSize: State<Int>,
    supportedChallenge: State<Challenge?>,
    onSupportedChallenge: () -> Unit,
    formatDateForDisplay: (String, String) -> String?,
    variant: State<OptInStatus.Variant?>,
    currencyMap: Map<String, String>,
    onActivate: (item: RedeemableItem) -> Unit,
    onLeave: () -> Unit,
    onShowHistory: () -> Unit,
    showHistoryEnabled: State<Boolean>,
    onHowItWorks: () -> Unit,
    onWhatIsServiceFeeTextClick: () -> Unit,
    onShowAll: () -> Unit,
    resetScrollPositionDelay: Long,
    resetScrollPositionEffect: State<Boolean>,
    locale: Locale
) {
    OlxTheme {
        // One scroll state drives both the surface's verticalScroll and LoyaltyHubContent, so both
        // work on the same position.
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()

        // Scroll back to the top each time the reset flag changes
        LaunchedEffect(resetScrollPositionEffect.value) {
            // The effect also runs once on first composition. A flip during the delay cancels the
            // pending wait, so with a 300 ms delay two flips 100 ms apart reset only once, 300 ms
            // after the second.
            delay(resetScrollPositionDelay)
            scrollState.scrollTo(0)
        }
        // nestedScroll comes before verticalScroll, so this column's scroll deltas are offered to
        // an enclosing View-based scrolling parent through the interop connection.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(scrollState),
            color = LocalOlxColors.current.olxGrey2Opaque
        ) {
            LoyaltyHubContent(
                balance = balance,
                onShowHistory = onShowHistory, showHistoryEnabled = showHistoryEnabled,
                activeRewards = activeRewardsLimited,
                activeRewardsSize = activeRewardsSize,
                formatDateForDisplay = formatDateForDisplay,
                onShowAll = onShowAll,
                locale = locale,
                spentCurrencyMap = currencyMap,
                supportedChallenge = supportedChallenge,
                redeemableItems = redeemableItems,
                onActivate = onActivate,
                onWhatIsServiceFeeTextClick = onWhatIsServiceFeeTextClick,
                variant = variant,
                onSupportedChallenge = onSupportedChallenge,
                onHowItWorks = onHowItWorks,
                onLeave = onLeave,
                scope = scope,
                resetScrollPositionDelayMillis = resetScrollPositionDelay,
                scrollState = scrollState
            )
        }

    }
}

/**
 * The States come from derivedStateOf without remember, which the suppression allows. They hold
 * constants, so rebuilding them on recomposition changes nothing. Only the light-mode preview gets
 * a 2000 dp height.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(group = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", heightDp = 2000, showBackground = true)
@Composable
fun LoyaltyHubPreview() {
    // The formatter returns its first argument unchanged. The zero delay makes the
    // first-composition scroll reset run at once.
    LoyaltyHubComposable(
        balance = derivedStateOf { 1000 },
        redeemableItems = derivedStateOf { emptyList<RedeemableItem>() },
        activeRewardsLimited = derivedStateOf { emptyList<RewardWithUsage>() },
        activeRewardsSize = derivedStateOf { 0 },
        supportedChallenge = derivedStateOf<Challenge?> { null },
        onSupportedChallenge = {},
        formatDateForDisplay = { date, _ -> date },
        variant = derivedStateOf<OptInStatus.Variant?> { null },
        currencyMap = mapOf("PLN" to "zł"),
        onActivate = {},
        onLeave = {},
        onShowHistory = {},
        showHistoryEnabled = derivedStateOf { true },
        onHowItWorks = {},
        onWhatIsServiceFeeTextClick = {},
        onShowAll = {},
        resetScrollPositionDelay = 0L,
        resetScrollPositionEffect = derivedStateOf { false },
        locale = Locale.getDefault()
    )
}
