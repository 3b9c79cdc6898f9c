/*
 * Renders the loyalty hub rewards card. Rewards takes a map of redeemable item lists keyed by item
 * class simple name and builds a title with an optional count suffix. It then draws the service
 * fee discount section, a divider block and the free shipments section, in that order. Each
 * section draws its header row only when its list is present, then hands every item to
 * RedeemableItem.ItemComposable with the locale, currency map and activation callback passed
 * through unchanged. The service fee section also adds a tappable link that reports the tap
 * through onWhatIsServiceFeeTextClick before opening the help page.
 */
package com.norravia.loyaltyhub.impl.hub.section.redeemableitems

import androidx.compose.foundation.Image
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.R
import com.norravia.loyaltyhub.impl.isRebranded
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.loyaltyhub.impl.getWhatsServiceFeeText
import com.norravia.ui.R as UiR
import java.util.Locale

/**
 * The clickable span in the service fee description opens this destination, and the span map pairs
 * it with the link text.
 */
private const val SERVICE_FEE_INFO_URL =
    "https://help.marketplace.example/article/service-fee"

/**
 * This is the entry composable for the card. A map without one of the two keys leaves out that
 * section's header and items, but the rest of the layout is still drawn.
 */
@Composable
internal fun Rewards(
    redeemableItemsMap: Map<String, List<RedeemableItem>>,
    onActivate: (RedeemableItem) -> Unit,
    onWhatIsServiceFeeTextClick: () -> Unit,
    currencyMap: Map<String, String>,
    locale: Locale,
) {
    // This counts every key in the map, not only the two looked up below, so the title suffix
    // reflects the number of entries. A map holding keys for both sections gives 2.
    val size = redeemableItemsMap.size
    // The keys are the simple class names of the item subtypes, so whoever builds the map must use
    // the same names. A lookup returns null when its key is absent.
    val freeShipments = redeemableItemsMap[RedeemableItem.Item.FreeShipments::class.simpleName]
    val serviceFeeFixedDiscounts = redeemableItemsMap[RedeemableItem.Item.ServiceFeeFixedDiscounts::class.simpleName]

    Column(
        modifier =
            Modifier.background(tokens.fields.backgroundBrandFieldsInverse)
                .padding(16.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(id = UiR.string.loyalty_hub_rewards_title)
        // The plural resource is always resolved, but takeIf keeps the suffix only when size is
        // above 1. With size 2 the result is " (" plus the plural text for quantity 2 plus ")".
        // With size 0 or 1 it is null. The size is passed both as the plural quantity and as the
        // format argument.
        val titleSuffixPlurals =
            (
                " (" +
                    pluralStringResource(
                        id = UiR.plurals.loyalty_hub_rewards_title_suffix,
                        size,
                        size,
                    ) + ")"
            ).takeIf { size > 1 }
        // just to avoid displaying 'null' text
        val finalTitle = title + (titleSuffixPlurals ?: "")
        Text(
            text = finalTitle,
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The service fee discounts come first. The divider block after them is drawn whether or
        // not either list is present.
        serviceFeeFixedDiscountsItems(
            serviceFeeFixedDiscounts,
            onWhatIsServiceFeeTextClick,
            locale,
            currencyMap,
            onActivate,
        )
        redeemablesSpacer()
        freeShipmentsItems(
            freeShipments,
            locale,
            currencyMap,
            onActivate,
        )
    }
}

/**
 * This draws nothing when the list is null. An empty but non-null list still shows the header row
 * and its spacers, with no item rows.
 */
@Composable
private fun freeShipmentsItems(
    list: List<RedeemableItem>?,
    locale: Locale,
    currencyMap: Map<String, String>,
    onActivate: (RedeemableItem) -> Unit,
) {
    if (list != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_loyalty_package),
                contentDescription = null,
                modifier = Modifier.width(48.dp).height(48.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = UiR.string.loyalty_hub_rewards_free_shipping_title),
                    style = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = UiR.string.loyalty_hub_rewards_free_shipping_desc),
                    style = p4.copy(color = tokens.text.textGlobalSecondary),
                    textAlign = TextAlign.Start,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Only the item at lastIndex gets true as the last argument. With three items, indices 0
        // and 1 get false and index 2 gets true.
        list.forEachIndexed { index, item ->
            item.ItemComposable(locale, currencyMap, onActivate, index == list.lastIndex)
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * This is the gap between the two sections: 65 dp of vertical space in total, counting the 1 dp
 * divider line.
 */
@Composable
private fun redeemablesSpacer() {
    Spacer(modifier = Modifier.height(32.dp))
    Divider(color = tokens.border.bordersGlobalTertiary, thickness = 1.dp)
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * The layout matches freeShipmentsItems, except for the discount icon, a title picked by
 * isRebranded() and a description that contains a clickable span.
 */
@Composable
private fun serviceFeeFixedDiscountsItems(
    serviceFeeFixedDiscounts: List<RedeemableItem>?,
    onWhatIsServiceFeeTextClick: () -> Unit,
    locale: Locale,
    currencyMap: Map<String, String>,
    onActivate: (RedeemableItem) -> Unit,
) {
    if (serviceFeeFixedDiscounts != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_discount),
                contentDescription = null,
                modifier = Modifier.width(48.dp).height(48.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text =
                        stringResource(
                            id =
                                if (isRebranded()) {
                                    UiR.string.loyalty_hub_rewards_service_fee_fixed_discount_title_rebrand
                                } else {
                                    UiR.string.loyalty_hub_rewards_service_fee_fixed_discount_title
                                },
                        ),
                    style = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(4.dp))

                // The context is captured during composition because the click lambda below runs
                // later, outside composition, where LocalContext cannot be read.
                val context = LocalContext.current
                // the link text is read once and used both in the description and as the span key
                val serviceFeeText = getWhatsServiceFeeText()
                val spans = mapOf(serviceFeeText to SERVICE_FEE_INFO_URL)
                // The description is formatted with serviceFeeText, and the only key in
                // clickableItems is that same text, so the inserted phrase and the span key match.
                OlxClickableSpannedText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = UiR.string.loyalty_hub_rewards_service_fee_fixed_discount_desc, serviceFeeText),
                    clickableItems = spans,
                    textStyle = p4.copy(color = tokens.text.textGlobalSecondary, textAlign = TextAlign.Start),
                    clickableTextStyle = p4.copy(color = tokens.text.textGlobalPrimary, textDecoration = TextDecoration.Underline),
                ) { url ->
                    onWhatIsServiceFeeTextClick()
                    // onWhatIsServiceFeeTextClick has already run by this point, so the caller is
                    // told about the tap before openUrl is tried.
                    context.openUrl(url)
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // As in the free shipments list, only the final index gets true. A single-item list gets
        // true for its one item.
        serviceFeeFixedDiscounts.forEachIndexed { index, item ->
            item.ItemComposable(locale, currencyMap, onActivate, index == serviceFeeFixedDiscounts.lastIndex)
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
