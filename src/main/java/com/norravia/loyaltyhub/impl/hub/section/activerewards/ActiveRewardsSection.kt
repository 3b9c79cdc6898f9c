/*
 * Renders the loyalty hub card that lists a user's active rewards. ActiveRewardsSection draws a
 * header, one ActiveRewardItem per reward in the list it is given, and a show-all button when the
 * total count is larger than that list. Each item works out a title and remaining/total counts
 * from its reward variant. It draws the counts as a circular indicator, followed by the title, a
 * subtitle and a redeem-by date. A divider follows every item except the last.
 */
package com.norravia.loyaltyhub.impl.hub.section.activerewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norravia.design.OlxCircleProgressIndicatorWithText
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold as boldAnnotated
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.isRebranded
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.hub.section.challenges.formatDate
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.ui.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Draws one reward row, then a divider below it unless isLast is true.
 */
@Composable
fun ActiveRewardItem(
    reward: RewardWithUsage,
    locale: Locale,
    currencyMap: Map<String, String>,
    isLast: Boolean,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // These are assigned exactly once in each branch of the when below, so every branch must
        // set all three.
        val title: String
        val progressFrom: Float
        val progressTo: Float

        when (reward) {
            is RewardWithUsage.FreeShipment -> {
                // Shows remaining uses: number 3 and used 1 gives 2 of 3.
                progressFrom = (reward.data.number - reward.data.used).toFloat()
                progressTo = reward.data.number.toFloat()
                // The plural form and its argument come from the total number, not the remaining
                // count.
                title = pluralStringResource(
                    R.plurals.loyalty_hub_active_rewards_free_shipping_first,
                    progressTo.toInt(),
                    progressTo.toInt()
                )
            }
            is RewardWithUsage.ServiceFeeFixedDiscount -> {
                progressFrom = (reward.data.number - reward.data.used).toFloat()
                progressTo = reward.data.number.toFloat()

                // The with block brings the toPriceValue extension on the amount into scope,
                // formatted with a NumberFormat for the given locale.
                val value = with(LoyaltyHubViewModel) {
                    reward.data.amount.toPriceValue(NumberFormat.getInstance(locale))
                }
                val times = reward.data.number
                // An unknown currency code falls back to an empty string, so the title still
                // renders without a currency.
                val currency = currencyMap[reward.data.currency] ?: ""

                // The rebranded path formats through resources obtained for the given locale and
                // joins value and currency with a non-breaking space, so they stay on one line.
                // The other path builds the text from the count, the plural text, the currency and
                // a suffix, joined with ordinary spaces.
                title = if (isRebranded()) {
                    getLocalizedResources(locale).getQuantityString(
                        R.plurals.loyalty_hub_rewards_service_fee_fixed_discount_rebrand, times, times, value + "\u00A0" + currency
                    )
                } else {
                    "$times ${pluralStringResource(id = R.plurals.loyalty_hub_rewards_service_fee_fixed_discount, count = times, value)} $currency ${stringResource(id = R.string.loyalty_hub_rewards_service_fee_fixed_discount_suffix)}"
                }
            }
            else -> {
                // Any other reward variant gets an empty title and a 0/0 indicator.
                title = ""
                progressFrom = 0f
                progressTo = 0f
            }
        }

        // The remaining and total counts go in with a "/" label, so the 3-use example above passes
        // 2 and 3.
        OlxCircleProgressIndicatorWithText(
            positionOfText = progressFrom,
            numberOfParallelLines = progressTo,
            progressTextStyle = label2.bold(),
            size = 40.dp,
            color = tokens.notifications.backgroundBrandNotificationDot,
            colorInBackground = tokens.border.bordersGlobalTertiary,
            strokeWidth = 5.dp,
            strokeWidthInBackground = 3.dp,
            labelText = "/"
        )

        Spacer(
            modifier = Modifier.width(24.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = p3.bold().copy(color = tokens.text.textGlobalPrimary),
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // The plural form is chosen by the total count, and no format arguments are passed.
            val titleSecond = pluralStringResource(R.plurals.loyalty_hub_active_rewards_second, progressTo.toInt())

            Text(
                text = titleSecond,
                style = p4.copy(color = tokens.text.textGlobalPrimary),
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            // A missing expiresAt gives an empty date, but the redeem-by label and a trailing
            // space are still shown. Only the date part is bolded.
            val expires = reward.expiresAt?.let { locale.formatDate(it, "d MMMM yyyy',' HH:mm") } ?: ""
            Text(
                text = (stringResource(R.string.loyalty_hub_active_rewards_redeem_by) + " $expires").boldAnnotated(parts = listOf(expires)),
                style = p4.copy(color = tokens.text.textGlobalPrimary),
            )
        }
    }

    // Omitting the divider after the last item keeps dividers strictly between rows.
    if (!isLast) {
        Divider(
            color = tokens.border.bordersGlobalTertiary,
            thickness = 1.dp,
        )
    }
}

/**
 * activeRewardsLimited is the list actually drawn, while activeRewardsSize is the total count used
 * only for the header and the button.
 */
@Composable
fun ActiveRewardsSection(
    activeRewardsLimited: List<RewardWithUsage>,
    activeRewardsSize: Int,
    onShowAll: () -> Unit,
    currencyMap: Map<String, String>,
    locale: Locale
) {
    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .background(tokens.confirmation.backgroundBrandConfirmationScreenWarning)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is true only when the total exceeds the drawn count. With 5 total and 3 drawn,
            // the header gains "(5)" and the button appears. With equal counts, neither appears.
            val showAll = activeRewardsSize > activeRewardsLimited.size
            Text(
                text = stringResource(R.string.loyalty_hub_active_rewards_header) + if (showAll) " ($activeRewardsSize)" else "",
                style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            )

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            // isLast compares each index with lastIndex, so only the final row drops its divider,
            // and an empty list draws no rows.
            activeRewardsLimited.forEachIndexed { index, reward ->
                ActiveRewardItem(
                    reward = reward,
                    locale = locale,
                    currencyMap = currencyMap,
                    isLast = index == activeRewardsLimited.lastIndex
                )
            }

            // The button is centered and calls onShowAll when clicked.
            if (showAll) {
                OlxTertiaryButton(
                    text = stringResource(R.string.loyalty_hub_active_rewards_show_all),
                    textStyle = p2.bold().copy(color = tokens.text.textBrandPrimary),
                    onClick = onShowAll,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}
