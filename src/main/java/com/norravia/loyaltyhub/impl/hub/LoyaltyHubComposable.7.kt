/*
 * Builds the loyalty hub rewards section with Jetpack Compose. Rewards groups the items by item
 * type and picks a title from the number of distinct types. Inside one column it then emits the
 * service-fee discount group, a separator and the free-shipment group, in that order. The shown
 * helpers return early and emit nothing when their group is missing or fewer than two types exist.
 * The callbacks, currencyMap, resources and locale are passed straight through to the item rows.
 */
package com.norravia.loyaltyhub.impl.hub

import android.content.res.Resources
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.loyaltyhub.impl.R
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.ui.R as UiR
import java.util.Locale

// Rewards section: groups the redeemable items by type and lays out each group.
@Composable
fun Rewards(
    redeemableItems: List<RedeemableItem>,
    onActivate: (RedeemableItem) -> Unit,
    onWhatIsServiceFeeTextClick: () -> Unit,
    resources: Resources,
    currencyMap: Map<String, String>,
    locale: Locale
) {
    // groupBy creates a key only for types that have at least one item, so the lookups below
    // return null, not an empty list, for absent types.
    val itemsByType = redeemableItems.groupBy { it.item.type }
    // This counts distinct item types, not items. For example, three free-shipment items plus one
    // service-fee discount give 2.
    val redeemablesSize = itemsByType.size
    // Either list may be null. The helpers receive it as is and decide for themselves whether to
    // draw anything.
    val itemsFreeShipments = itemsByType[RedeemableItem.Item.ItemType.FREE_SHIPMENTS]
    val itemsServiceFeeFixedDiscounts = itemsByType[RedeemableItem.Item.ItemType.SERVICE_FEE_FIXED_DISCOUNTS]

    Column(
        modifier = Modifier
            .background(tokens.fields.backgroundBrandFieldsInverse)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The plural suffix is appended only when there are two or more types. With 0 or 1 types
        // only the plain title is shown.
        val title = if (redeemablesSize > 1) {
            // redeemablesSize is passed twice: once as the quantity that selects the plural form,
            // and once as the format argument inserted into the string.
            stringResource(id = UiR.string.loyalty_hub_rewards_title) + " " + resources.getQuantityString(
                UiR.plurals.loyalty_hub_rewards_title_suffix,
                redeemablesSize,
                redeemablesSize
            )
        } else {
            stringResource(id = UiR.string.loyalty_hub_rewards_title)
        }

        Text(
            text = title,
            style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The order of these three calls sets the order on screen: discounts, then the separator,
        // then free shipments.
        rewardsServiceFeeFixedDiscountsItems(
            itemsServiceFeeFixedDiscounts,
            currencyMap,
            onActivate,
            resources,
            locale,
            onWhatIsServiceFeeTextClick
        )
        // This draws a divider whenever at least two types exist, without checking which types
        // they are.
        rewardsRedeemablesSpacer(redeemablesSize)
        rewardsFreeShipmentsItems(
            itemsFreeShipments,
            currencyMap,
            onActivate,
            resources,
            locale
        )
    }
}

@Composable
private fun rewardsFreeShipmentsItems(
    itemsFreeShipments: List<RedeemableItem>?,
    currencyMap: Map<String, String>,
    onActivate: (RedeemableItem) -> Unit,
    resources: Resources,
    locale: Locale
) {
    // A null list means there are no free-shipment items, so the header, the rows and the trailing
    // spacer are all skipped.
    if (itemsFreeShipments == null) {
        return
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative. Its contentDescription is null, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_loyalty_package),
            contentDescription = null,
            modifier = Modifier
                .width(48.dp)
                .height(48.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = UiR.string.loyalty_hub_rewards_free_shipping_title),
                style = p2.bold().copy(color = tokens.text.textGlobalPrimary),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = UiR.string.loyalty_hub_rewards_free_shipping_desc),
                style = p4.copy(color = tokens.text.textGlobalSecondary),
                textAlign = TextAlign.Start
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    // Items are shown cheapest first. sortedBy is stable, so items with equal prices keep their
    // input order.
    RedeemableItem(
        items = itemsFreeShipments.sortedBy { it.item.price },
        currencyMap = currencyMap,
        onActivate = onActivate,
        resources = resources,
        locale = locale
    )

    Spacer(modifier = Modifier.height(8.dp))
}

// Separates the reward groups when more than one item type is present.
@Composable
private fun rewardsRedeemablesSpacer(redeemablesSize: Int) {
    // With zero or one type there is nothing to separate, so no space or divider is emitted.
    if (redeemablesSize < 2) {
        return
    }

    // Equal 32dp gaps sit above and below the 1dp divider.
    Spacer(modifier = Modifier.height(32.dp))
    Divider(
        color = tokens.border.bordersGlobalTertiary,
        thickness = 1.dp
    )
    Spacer(modifier = Modifier.height(32.dp))
}
