/*
 * Renders a vertical list of active loyalty rewards, one row per entry of the list passed in. For
 * each reward, a `when` on its type fills in the granted total, the remaining count and a title;
 * only free shipments and fixed service-fee discounts get real values. That total and remaining
 * count drive both a circular progress indicator and the plural choice for the description text.
 * The row also shows a "redeem by" line with the expiry date in bold, and dividers go between rows
 * but not after the last one.
 */
package com.norravia.loyaltyhub.impl.hub

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.OlxCircleProgressIndicatorWithText
import com.norravia.design.components.bold
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import java.text.NumberFormat
import java.util.Locale

/**
 * Takes the date formatter, resources, the currency-symbol map and the locale as parameters rather
 * than reading them itself, so the caller decides how dates, plurals and prices are produced.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun ActiveRewardsList(
    activeRewards: List<RewardWithUsage>,
    formatDateForDisplay: (String, String) -> String,
    resources: Resources,
    currencyMap: Map<String, String>,
    locale: Locale
) {
    // An empty list renders nothing at all, with no rows and no dividers.
    activeRewards.forEachIndexed { index, reward ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Declared without a value, so Kotlin requires every `when` branch below to assign
            // both values exactly once; a new branch that skips either will not compile.
            val maxValue: Float
            // Remaining (unused) rewards out of the granted total
            val currentValue: Float
            val title = when (reward.type) {
                RewardWithUsage.Type.FREE_SHIPMENTS -> {
                    maxValue = reward.freeShipments?.number?.toFloat() ?: 0f
                    // Null counts are treated as 0. For example, number 5 and used 2 give a
                    // remaining value of 3 out of a total of 5.
                    currentValue = ((reward.freeShipments?.number ?: 0) - (reward.freeShipments?.used ?: 0)).toFloat()
                    // The granted total is used both to pick the plural form and as its format
                    // argument, so 1 and 5 free shipments pick different forms.
                    resources.getQuantityString(
                        com.norravia.ui.R.plurals.loyalty_hub_active_rewards_free_shipping_first,
                        maxValue.toInt(),
                        maxValue.toInt()
                    )
                }

                RewardWithUsage.Type.SERVICE_FEE_FIXED_DISCOUNTS -> {
                    maxValue = reward.serviceFeeFixedDiscounts?.number?.toFloat() ?: 0f
                    currentValue = (
                            (reward.serviceFeeFixedDiscounts?.number ?: 0) -
                                    (reward.serviceFeeFixedDiscounts?.used ?: 0)
                            ).toFloat()
                    // The title joins four parts with single spaces: the count, the plural text
                    // with the locale-formatted amount, the currency symbol and a suffix string.
                    // If there is no discount object, the amount argument is 0. If the currency is
                    // null or missing from `currencyMap`, the symbol is an empty string.
                    val countOfRewards = reward.serviceFeeFixedDiscounts?.number ?: 0
                    (
                            countOfRewards.toString() + " " +
                                    resources.getQuantityString(
                                        com.norravia.ui.R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                                        reward.serviceFeeFixedDiscounts?.number ?: 0,
                                        reward.serviceFeeFixedDiscounts?.let { discount ->
                                            LoyaltyHubViewModel.toPriceValue(
                                                discount.amount,
                                                NumberFormat.getInstance(locale)
                                            )
                                        } ?: 0
                                    ) + " " +
                                    (reward.serviceFeeFixedDiscounts?.currency?.let { currency ->
                                        currencyMap[currency]
                                    } ?: "") +
                                    " " +
                                    stringResource(
                                        com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_suffix

                                    )
                            )
                }

                else -> {
                    // Other reward types show a 0/0 indicator and an empty title.
                    maxValue = 0f
                    currentValue = 0f
                    ""
                }
            }
            // Progress is the remaining count and the total is the granted count, shown with a "/"
            // separator.
            OlxCircleProgressIndicatorWithText(
                size = 40.dp,
                backgroundColor = tokens.notifications.backgroundBrandNotificationDot,
                progressBarColor = tokens.border.bordersGlobalTertiary,
                strokeWidth = 5.dp,
                raidus = 3.dp,
                progress = currentValue,
                totalStatement = maxValue,
                showTotalStatement = true,
                textStyle = label2.bold(),
                separator = "/",
            )
            Spacer(modifier = Modifier.width(24.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = p3.bold().copy(color = tokens.text.textGlobalPrimary),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The plural form is chosen by the granted total, and no format arguments are
                // passed.
                Text(
                    text = resources.getQuantityString(
                        com.norravia.ui.R.plurals.loyalty_hub_active_rewards_second,
                        maxValue.toInt()
                    ),
                    style = p4.copy(color = tokens.text.textGlobalPrimary),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A null expiry date gives an empty string, so the line then shows only the
                // "redeem by" label.
                val formattedDate = reward.expiresAt?.let { expiryDate ->
                    formatDateForDisplay(expiryDate, "d MMMM yyyy',' HH:mm")
                } ?: ""

                // Only the formatted date substring is bolded, not the label in front of it.
                Text(
                    text = (
                            stringResource(com.norravia.ui.R.string.loyalty_hub_active_rewards_redeem_by) +
                                    " " +
                                    formattedDate
                            ).bold(
                        boldText = listOf(formattedDate)
                    ),
                    style = p4.copy(color = tokens.text.textGlobalPrimary),
                )
            }
        }

        // Comparing against `lastIndex` puts a divider only between rows, so a single-reward list
        // has none.
        if (index != activeRewards.lastIndex) {
            Divider(
                modifier = Modifier.padding(
                    vertical = 16.dp
                ),
                color = tokens.border.bordersGlobalTertiary,
                thickness = 1.dp
            )
        }
    }
}
