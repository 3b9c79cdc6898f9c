/*
 * Holds design-time previews for the loyalty hub's redeem, rewards, active-rewards and
 * transaction-history screens, plus two composables that pick text by an experiment flag. Each
 * preview builds fixed sample models inline and wraps the screen in OlxTheme with a light theme.
 * Most previews share a default Locale and a one-entry currency-to-symbol map that are passed
 * straight into the screen. getWhatsServiceFeeText depends on isRebranded, and both must run
 * inside composition because they read composition locals.
 */
package com.norravia.loyaltyhub.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.loyaltyhub.impl.activerewards.ActiveRewardsScreen
import com.norravia.loyaltyhub.impl.history.TransactionHistoryScreen
import com.norravia.loyaltyhub.impl.history.TransactionHistoryViewModel
import com.norravia.loyaltyhub.impl.hub.section.redeemableitems.Rewards
import com.norravia.loyaltyhub.impl.model.history.EventType
import com.norravia.loyaltyhub.impl.model.history.Transaction
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.ui.R
import java.util.Locale

@Preview
@Composable
private fun OptInPreview() {
    OlxTheme(
        isDarkTheme = false
    ) {
    }
}

@Preview
@Composable
private fun OptInDPreview() {
    OlxTheme(
        isDarkTheme = false
    ) {
    }
}

/**
 * Renders the redeem screen for one ServiceFeeFixedDiscounts item in PLN; the input callback is a
 * no-op, so interactions in the preview change nothing.
 */
@Preview
@Composable
private fun RedeemScreenPreview() {
    // The device default locale and the "PLN" to "zł" map are handed to the screen, so any amount
    // shown in PLN can be given that symbol.
    val locale = Locale.getDefault()
    val currencyToSymbolMap = mapOf("PLN" to "zł")
    OlxTheme(
        isDarkTheme = false
    ) {
        RedeemableItem(
            true,
            RedeemableItem.Item.ServiceFeeFixedDiscounts(
                false,
                false,
                "",
                0,
                "",
                RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(10, "PLN", 10, "")
            ),
            10,
            10
        ).RedeemScreenComposable(
            input = {},
            locale = locale,
            currencyMap = currencyToSymbolMap
        )
    }
}

/**
 * Uses the same sample item as the redeem preview but calls the success composable, with an empty
 * first argument and a no-op close callback.
 */
@Preview
@Composable
private fun RedeemScreenSuccessPreview() {
    val locale = Locale.getDefault()
    val currencyToSymbolMap = mapOf("PLN" to "zł")
    OlxTheme(
        isDarkTheme = false
    ) {
        RedeemableItem(
            true,
            RedeemableItem.Item.ServiceFeeFixedDiscounts(
                false,
                false,
                "",
                0,
                "",
                RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(10, "PLN", 10, "")
            ),
            10,
            10
        ).RedeemSuccessComposable(
            "",
            locale = locale,
            close = {},
            currencyMap = currencyToSymbolMap
        )
    }
}

@Preview
@Composable
private fun RewardsPreview() {
    val locale = Locale.getDefault()
    val currencyToSymbolMap = mapOf("PLN" to "zł")
    // The item is built outside OlxTheme because it is plain data; only the Rewards call below
    // needs the theme.
    val item = RedeemableItem(
        true,
        RedeemableItem.Item.ServiceFeeFixedDiscounts(
            false,
            false,
            "",
            0,
            "",
            RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(10, "PLN", 10, "")
        ),
        10,
        10
    )
    OlxTheme(
        isDarkTheme = false
    ) {
        // Groups items under the nested class's simple name, so the single item sits under the key
        // "ServiceFeeFixedDiscounts"; the non-null assertion holds because a named nested class
        // always has a simple name.
        Rewards(
            onActivate = {},
            redeemableItemsMap = mapOf(RedeemableItem.Item.ServiceFeeFixedDiscounts::class.simpleName!! to listOf(item)),
            onWhatIsServiceFeeTextClick = {},
            currencyMap = currencyToSymbolMap,
            locale = locale
        )
    }
}

@Preview
@Composable
private fun ActiveRewardsScreenPreview() {
    val locale = Locale.getDefault()
    val currencyToSymbolMap = mapOf("PLN" to "zł")
    OlxTheme(
        isDarkTheme = false
    ) {
        // Shows one active, unexpired discount that is not used up, with number 3 and used 1, and
        // with no expiry date.
        ActiveRewardsScreen(
            value = listOf(
                RewardWithUsage.ServiceFeeFixedDiscount(
                    sourceId = "",
                    isUsedUp = false,
                    isActive = true,
                    isExpired = false,
                    expiresAt = null,
                    data = RewardWithUsage.ServiceFeeFixedDiscount.Data(
                        discountAmount = 10,
                        amount = 10,
                        currency = "PLN",
                        number = 3,
                        used = 1
                    )
                )
            ),
            currencyMap = currencyToSymbolMap,
            locale = locale
        )
    }
}

@Preview
@Composable
private fun TransactionHistoryScreenPreview() {
    val locale = Locale.getDefault()
    val currencyToSymbolMap = mapOf("PLN" to "zł")
    OlxTheme(
        isDarkTheme = false
    ) {
        // Feeds a history map with one key, "100", holding one fixed-discount purchase. The
        // formatter returns its first argument and ignores the second, so the key is displayed as
        // given, with no date parsing.
        TransactionHistoryScreen(
            balance = 1000,
            transactionHistoryByDate = TransactionHistoryViewModel.State.History(
                mapOf(
                    "100" to listOf(
                        Transaction(
                            "",
                            EventType.SERVICE_FEE_FIXED_DISCOUNT_PURCHASE,
                            10,
                            "",
                            serviceFeeFixedDiscount = Transaction.ServiceFeeFixedDiscount(
                                monetaryValue = 10,
                                amount = 10,
                                currency = "PLN",
                                expirationDate = ""
                            )
                        )
                    )
                )
            ),
            currencyMap = currencyToSymbolMap,
            locale = locale,
            onStartShopping = {},
            formatDateForDisplay = { value, _ ->
                value
            }
        )
    }
}

/**
 * Resolves the clickable service-fee description from the shared resource module. It picks the
 * rebrand variant when isRebranded returns true and the standard text otherwise. The choice is
 * re-read on each composition.
 */
@Composable
fun getWhatsServiceFeeText(): String {
    return stringResource(
        id = if (
            isRebranded()
        ) {
            R.string.loyalty_hub_rewards_service_fee_fixed_discount_desc_clickable_rebrand
        } else {
            R.string.loyalty_hub_rewards_service_fee_fixed_discount_desc_clickable
        }
    )
}

/**
 * Reads whichever experiment helper the enclosing composition provides and checks a single flag by
 * its literal key. The result therefore depends on what was provided above this call, not on any
 * stored state.
 */
@Composable
fun isRebranded(): Boolean {
    return LocalExperimentHelper.current.isFeatureFlagEnabled(
        "DE-2170"
    )
}
