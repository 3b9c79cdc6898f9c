/*
 * Renders one row of the loyalty transaction history inside a lazy list. The caller builds a
 * TransactionHistoryItem once with the data and helpers, then invokes it for each index. The
 * invoke method first derives everything from the Transaction at that index: the title text, the
 * signed amount, whether an expiry line is shown and its plural count, and whether the row looks
 * inactive. It then lays out an icon, a text column and an amount column in one Row. Resources and
 * locale feed plural strings and number formatting, currencyMap turns a currency code into a
 * display symbol, and formatDateForDisplay turns the expiration date into text.
 */
package com.norravia.loyaltyhub.impl.history

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.model.history.DisplaySign
import com.norravia.loyaltyhub.impl.model.history.EventType
import com.norravia.loyaltyhub.impl.model.history.Transaction
import com.norravia.ui.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds the list data and formatting helpers so one instance can be invoked as a composable for
 * each row. items is indexed by the row index, while transactions only decides whether a divider
 * follows the row.
 */
class TransactionHistoryItem(
    private val items: List<Transaction>,
    private val resources: Resources,
    private val locale: Locale,
    private val currencyMap: Map<String, String>,
    private val transactions: List<Transaction>,
    private val formatDateForDisplay: (date: String?, format: String) -> String
) {
    /**
     * The operator form lets callers write item(scope, index). index must be a valid position in
     * items, or items[index] throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Only TOPUP rows consult the view model helper, passing createdAt and the earned points'
        // expiration date, or an empty string when there is none. The flag replaces both the title
        // and the icon.
        val isChristmasEvent =
            if (item.eventType == EventType.TOPUP) {
                LoyaltyHubViewModel.transactionDatesAreTheSameDecember(
                    item.createdAt,
                    item.pointsEarned?.expirationDate ?: ""
                )
            } else {
                false
            }

        val source = item.pointsEarned?.source
        // For TOPUP the title is chosen in this order: the Christmas flag wins, then the points
        // source (BUY or SELL), then the generic top-up string, which also covers a null source.
        val text =
            when (item.eventType) {
                EventType.TOPUP -> {
                    if (isChristmasEvent) {
                        stringResource(R.string.loyalty_hub_rewards_christmas_tokens)
                    } else {
                        when (source) {
                            Transaction.PointsEarned.Source.BUY -> stringResource(R.string.loyalty_hub_history_earn_for_buy)
                            Transaction.PointsEarned.Source.SELL -> stringResource(R.string.loyalty_hub_history_earn_for_sell)
                            else -> stringResource(R.string.loyalty_hub_history_topup)
                        }
                    }
                }

                // OPT_IN with an earned amount gets the joining-reward title. Without one it falls
                // back to the event type's own text resource.
                EventType.OPT_IN -> {
                    if (item.pointsEarned?.amount != null) {
                        stringResource(R.string.loyalty_hub_rewards_tokens_for_joining)
                    } else {
                        stringResource(item.eventType.textValue)
                    }
                }

                // The word joiner (U+2060) keeps the price and the currency on one line
                EventType.SERVICE_FEE_FIXED_DISCOUNT_PURCHASE -> "${
                    item.serviceFeeFixedDiscount?.amount ?: 0
                } ${
                    resources.getQuantityString(
                        R.plurals.loyalty_hub_rewards_service_fee_fixed_discount_short,
                        item.serviceFeeFixedDiscount?.amount ?: 0,
                        "${
                            item.serviceFeeFixedDiscount?.let {
                                LoyaltyHubViewModel.toPriceValue(
                                    it.monetaryValue,
                                    NumberFormat.getInstance(locale)
                                ) ?: 0
                            } ?: 0
                        } \u2060${currencyMap[item.serviceFeeFixedDiscount?.currency] ?: ""}"
                    )
                }"

                // Shows a count followed by a plural noun. A missing freeShipment gives "0" with
                // the zero-quantity plural form, and an amount of 3 gives "3" with the form for 3.
                EventType.FREESHIPMENTS_PURCHASE ->
                    "${item.freeShipment?.amount ?: 0} ${
                        resources.getQuantityString(
                            R.plurals.loyalty_hub_rewards_free_shipping,
                            item.freeShipment?.amount ?: 0
                        )
                    }"

                // The donation's monetary value is formatted through toPriceValue with the
                // locale's NumberFormat and passed as the format argument. 0 is used when donation
                // is null or toPriceValue returns null.
                EventType.DONATION ->
                    stringResource(
                        item.eventType.textValue,
                        item.donation?.let {
                            LoyaltyHubViewModel.toPriceValue(
                                it.monetaryValue,
                                NumberFormat.getInstance(locale)
                            ) ?: 0
                        } ?: 0
                    )
                else -> stringResource(item.eventType.textValue)
            }

        // True only for OPT_IN rows that carry an earned amount. It forces a plus sign, turns on
        // the expiry line and shows the amount column, which OPT_IN rows otherwise hide.
        val needPointsEarnedAmount = item.eventType == EventType.OPT_IN &&
            item.pointsEarned?.amount != null

        // Resolves the DisplaySign first and then takes its sign. The later bold check therefore
        // compares against DisplaySign.PLUS.sign rather than the enum itself.
        val displaySign = (
            if (needPointsEarnedAmount) {
                DisplaySign.PLUS
            } else {
                item.eventType.displaySign
            }
            ).sign

        // The sign and the amount are joined with one space between them.
        val txAmount = "$displaySign ${item.amount}"

        // These are the rows that get the second, smaller line showing the expiry date.
        val isVoucherTransaction =
            item.eventType == EventType.FREESHIPMENTS_PURCHASE ||
                item.eventType == EventType.TOPUP ||
                item.eventType == EventType.SERVICE_FEE_FIXED_DISCOUNT_PURCHASE ||
                needPointsEarnedAmount

        // Quantity for the active-till plural. Missing counts fall back to 1, and TOPUP always
        // passes 2 whatever its data holds.
        val vouchersAmount = when (item.eventType) {
            EventType.FREESHIPMENTS_PURCHASE -> item.freeShipment?.amount ?: 1
            EventType.SERVICE_FEE_FIXED_DISCOUNT_PURCHASE -> item.serviceFeeFixedDiscount?.amount ?: 1
            EventType.TOPUP -> 2
            EventType.OPT_IN -> item.pointsEarned?.amount ?: 1
            else -> 1
        }

        // Opted-out and expired-points rows use the disabled field background instead of the
        // primary one.
        val isInactiveTransaction = item.eventType == EventType.OPT_OUT
            || item.eventType == EventType.POINTS_EXPIRED

        val backgroundColor = if (isInactiveTransaction) {
            getTokens().fields.backgroundBrandFieldsDisabled
        } else {
            getTokens().global.backgroundGlobalPrimary
        }

        Row(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(min = 56.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Christmas tree drawable comes from this module's R, while every other icon comes
            // from the event type.
            Image(
                painter = painterResource(
                    id = if (isChristmasEvent) com.norravia.loyaltyhub.impl.R.drawable.ic_tree else item.eventType.icon
                ),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weights of 0.8 and 0.2 split the width left after the icon and spacer between the
            // text column and the amount column.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = text,
                    style = p2.copy(color = getTokens().text.textGlobalPrimary),
                    textAlign = TextAlign.Start
                )

                if (isVoucherTransaction) {
                    // The expiration date is taken from the first non-null source in this order:
                    // service fee discount, earned points, then free shipment. If none is present,
                    // an empty string is passed to formatDateForDisplay with the pattern d MMMM
                    // yyyy.
                    val expirationDate =
                        item.serviceFeeFixedDiscount?.expirationDate ?: item.pointsEarned?.expirationDate
                        ?: item.freeShipment?.expirationDate ?: ""

                    Spacer(modifier = Modifier.height(4.dp))
                    // The plural is chosen by vouchersAmount, so the wording agrees with the count
                    // of vouchers in the row.
                    Text(
                        text = "${
                            resources.getQuantityString(
                                R.plurals.loyalty_hub_history_active_till,
                                vouchersAmount
                            )
                        } ${formatDateForDisplay(expirationDate, "d MMMM yyyy")}",
                        style = p4.copy(color = getTokens().text.textGlobalSecondary),
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                } else {
                    // Keeps the bottom padding equal to the top 8dp spacer when there is no expiry
                    // line, so both branches end with the same space.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            Column(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // The amount is hidden only for OPT_IN rows without an earned amount.
                if (item.eventType != EventType.OPT_IN || needPointsEarnedAmount) {
                    Text(
                        text = txAmount,
                        style = if (displaySign == DisplaySign.PLUS.sign) {
                            p3.bold().copy(
                                color = getTokens().text.textGlobalPrimary
                            )
                        } else {
                            p3.copy(
                                color = getTokens().text.textGlobalPrimary
                            )
                        },
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        // A divider follows every row except the one whose index equals the last index of
        // transactions.
        if (index != transactions.lastIndex) {
            Divider(
                Modifier.padding(horizontal = 16.dp),
                color = getTokens().border.bordersGlobalTertiary,
                thickness = 1.dp
            )
        }
    }
}
