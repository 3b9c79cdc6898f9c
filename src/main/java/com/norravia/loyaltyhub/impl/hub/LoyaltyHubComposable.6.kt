/*
 * Renders each redeemable item as a bordered row with a title and price on the left, and on the
 * right either an action button (when redeemable) or the missing points plus a hint. The title and
 * hint come from a single `when` on the item type. Donation and service-fee amounts go through
 * LoyaltyHubViewModel.toPriceValue with a NumberFormat for the given locale. Currency codes are
 * turned into display strings through currencyMap. Activate clicks for free-shipment and
 * service-fee items are forwarded to onActivate, and rows are separated by 12dp spacers.
 */
package com.norravia.loyaltyhub.impl.hub

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.ui.R
import java.text.NumberFormat
import java.util.Locale

// Lays out a list of redeemable items, each with its title, price line, and either
// an action button or the points still missing to redeem it.
@Composable
fun RedeemableItem(
    redeemableItemsOfType: List<RedeemableItem>,
    currencyMap: Map<String, String>,
    onActivate: (item: RedeemableItem) -> Unit,
    resources: Resources,
    locale: Locale
) {
    // The index is used only to decide whether a trailing spacer follows this row.
    redeemableItemsOfType.forEachIndexed { index, redeemableItem ->
        var title = ""
        // Falls back to 0 when the item has no donation; the result is shown only in the DONATION
        // title.
        val donationAmount = redeemableItem.item.donation?.let {
            LoyaltyHubViewModel.toPriceValue(it.amount, NumberFormat.getInstance(locale))
        } ?: 0
        // Falls back to 0 when absent; used as the format argument of the service-fee plural
        // string, not as its quantity.
        val serviceFeeDiscount = redeemableItem.item.serviceFeeFixedDiscounts?.let {
            LoyaltyHubViewModel.toPriceValue(it.amount, NumberFormat.getInstance(locale))
        } ?: 0
        // A missing currency or a code absent from currencyMap yields an empty string rather than
        // null, so titles never show "null".
        val donationCurrency = currencyMap[redeemableItem.item.donation?.currency].orEmpty()
        val discountCurrency = currencyMap[redeemableItem.item.serviceFeeFixedDiscounts?.currency].orEmpty()
        // buttonTitle is displayed only in the non-redeemable column, as a hint beneath the
        // missing points.
        val buttonTitle = when(redeemableItem.item.type) {
            RedeemableItem.Item.ItemType.DONATION -> {
                // For example, if toPriceValue gives 20 and the currency maps to a symbol S, the
                // title reads "20 S".
                title = "$donationAmount $donationCurrency"
                stringResource(R.string.loyalty_hub_rewards_donate_ua_for_this_donation)
            }

            RedeemableItem.Item.ItemType.FREE_SHIPMENTS -> {
                // The shipment count is both the visible prefix and the plural quantity, so 3
                // gives "3 " followed by the plural form chosen for 3; a null freeShipments leaves
                // the title empty.
                title = redeemableItem.item.freeShipments?.let {
                    "${it.number} ${
                        resources.getQuantityString(
                            R.plurals.loyalty_hub_rewards_free_shipping,
                            it.number
                        )
                    }"
                }.orEmpty()
                stringResource(R.string.loyalty_hub_rewards_to_activate)
            }

            RedeemableItem.Item.ItemType.SERVICE_FEE_FIXED_DISCOUNTS -> {
                // The count selects the plural form and serviceFeeDiscount fills its placeholder;
                // the U+2060 word joiner stops a line break between the text and the currency.
                title = redeemableItem.item.serviceFeeFixedDiscounts?.let {
                    "${it.number} ${
                        resources.getQuantityString(
                            R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                            it.number,
                            serviceFeeDiscount
                        )
                    } \u2060$discountCurrency"
                }.orEmpty()
                stringResource(R.string.loyalty_hub_rewards_to_activate)
            }

            else -> {
                ""
            }
        }
        // Redeemable items get the inverse brand background, all others the disabled one.
        val containerColor = if (redeemableItem.isRedeemable) tokens.fields.backgroundBrandFieldsInverse
        else tokens.fields.backgroundBrandFieldsDisabled
        Row(
            modifier = Modifier
                .background(containerColor)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = tokens.border.bordersGlobalTertiary,
                    shape = RectangleShape
                )
                .padding(16.dp)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                val textColor = if (redeemableItem.isRedeemable) LocalOlxColors.current.olxCharcoal
                else LocalOlxColors.current.olxGrey5Opaque
                Text(
                    text = title, style = bold(p3).copy(color = textColor),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The price is passed both as the plural quantity and as the format argument, so 1
                // and 5 may use different wordings.
                val priceTitle = resources.getQuantityString(
                    R.plurals.loyalty_hub_rewards_for_amount,
                    redeemableItem.item.price,
                    redeemableItem.item.price
                )
                Text(
                    text = priceTitle, style = p4.copy(
                        color = LocalOlxColors.current.olxGrey5Opaque
                    ), textAlign = TextAlign.Start
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            ) {
                if (redeemableItem.isRedeemable) {
                    when (redeemableItem.item.type) {
                        RedeemableItem.Item.ItemType.DONATION -> {
                            OlxPrimaryButton(
                                title = stringResource(R.string.loyalty_hub_rewards_donate_button),
                                onClick = {}
                            )
                        }

                        RedeemableItem.Item.ItemType.FREE_SHIPMENTS, RedeemableItem.Item.ItemType.SERVICE_FEE_FIXED_DISCOUNTS -> {
                            OlxPrimaryButton(
                                title = stringResource(R.string.loyalty_hub_rewards_activate_button),
                                onClick = remember(onActivate, redeemableItem) { { onActivate(redeemableItem) } })
                        }

                        else -> {}
                    }
                } else {
                    // The missing points select the plural form and fill its placeholder.
                    val pointsLeftToReachThreshold = resources.getQuantityString(
                        R.plurals.loyalty_hub_rewards_lacking,
                        redeemableItem.pointsLeftToRedeem,
                        redeemableItem.pointsLeftToRedeem
                    )
                    Text(
                        text = pointsLeftToReachThreshold, textAlign = TextAlign.End,
                        style = bold(p4).copy(color = LocalOlxColors.current.olxGrey5Opaque)
                    )
                    Text(
                        text = buttonTitle, textAlign = TextAlign.End,
                        style = p4.copy(color = LocalOlxColors.current.olxGrey5Opaque)
                    )
                }
            }
        }
        // Skipping the spacer after the last item avoids trailing space below the list.
        if (index != redeemableItemsOfType.lastIndex)
            Spacer(modifier = Modifier.height(12.dp))
    }
}
