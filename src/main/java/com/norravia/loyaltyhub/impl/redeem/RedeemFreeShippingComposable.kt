/*
 * Renders a confirmation screen for redeeming a free-shipping reward with loyalty points, plus a
 * preview that feeds it sample data. The composable holds no state. It reads the free-shipment
 * count, the item price and the points left from the given RedeemableItem, and formats them with
 * plural strings resolved for the passed locale. The close, cancel and activate taps go back to
 * the caller through three callbacks. Nothing is redeemed or calculated here: the caller supplies
 * the balance after redemption and decides what each callback does.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h1
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem
import com.norravia.ui.R
import java.util.Locale

/**
 * Shows the screen twice, in night and day UI mode, with one free shipment that costs 10 points
 * and leaves 10. The screen reads only freeShipments.number, item.price and pointsLeftAfterRedeem.
 * The other sample values, such as enabled, enoughPointsForRedemption and currentAvailablePoints,
 * change nothing in what is drawn.
 */
@Composable
@Preview(group = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true)
fun RedeemFreeShippingPreview() {
    val item = RedeemableItem(
        enoughPointsForRedemption = true,
        item = RedeemableItem.Item(
            enabled = false,
            shippingInfo = null,
            freeShipments = RedeemableItem.Item.FreeShipments(
                categoryUuid = "",
                number = 1
            ),
            bestOffer = null,
            id = "free_shipment_10",
            type = "olxpl",
            price = 10,
            itemType = RedeemableItem.Item.ItemType.FREE_SHIPMENTS,
            points = 10,
            discount = null
        ),
        currentAvailablePoints = 0,
        pointsLeftAfterRedeem = 10
    )
    // With the default locale, the preview text comes out in whatever language the preview
    // environment runs in.
    val locale = Locale.getDefault()
    RedeemFreeShippingComposable(
        redeemableItem = item,
        onCloseClicked = { },
        onCancelClicked = { },
        onActivateClicked = { },
        locale = locale
    )
}

/**
 * The caller must pass a locale; the texts below use it rather than the app's current
 * configuration. The callbacks are invoked as given and are not remembered or wrapped, so the
 * caller owns any navigation or redemption that follows a tap.
 */
@Composable
fun RedeemFreeShippingComposable(
    redeemableItem: RedeemableItem,
    onCloseClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onActivateClicked: () -> Unit,
    locale: Locale,
) {
    OlxTheme {
        // The scroll state is remembered, so the scroll position survives recomposition. It lets
        // the whole sheet scroll when its content is taller than the space given.
        Surface(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            color = LocalOlxColors.current.olxWhite
        ) {
            Column(modifier = Modifier.padding(8.dp)) {
                // This 40dp circle is the only tap target for closing. The clip makes the click
                // ripple round, and the box has no content of its own.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(
                            onClick = { onCloseClicked() }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                }
            }

            Column(modifier = Modifier.padding(16.dp)) {
                // All texts below are resolved against the locale passed in, so they come out in
                // one language.
                val localizedResources = getLocalizedResources(locale)

                // The close icon is not clickable itself, and its null contentDescription keeps
                // screen readers from announcing it.
                Image(
                    painter = painterResource(id = R.drawable.olx_ic_close_thick),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp)
                )

                // This spacer and the one above the buttons both have weight 1, so any leftover
                // height is split equally between them.
                Spacer(modifier = Modifier.weight(1f))

                // IntrinsicSize.Min sizes this box to the height its content needs. As a result,
                // the confetti image, which fills the box, takes the height of the text column
                // laid over it rather than its own drawable height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    contentAlignment = Alignment.Center
                ) {
                    // FillBounds stretches the confetti to the box's exact size without keeping
                    // the aspect ratio, and the 1dp border frames it.
                    Image(
                        painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.confetti),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .border(
                                width = 1.dp,
                                color = LocalOlxColors.current.olxGrey2Opaque,
                                shape = RectangleShape
                            ),
                        contentScale = ContentScale.FillBounds
                    )

                    Column(
                        modifier = Modifier.padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shows the bare count, such as "1" in the preview. If freeShipments is
                        // null, the text is empty.
                        Text(
                            text = redeemableItem.item.freeShipments?.number?.toString() ?: "",
                            style = h1.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                            textAlign = TextAlign.Center,
                        )

                        // The count picks the plural form; for example, 1 selects the locale's
                        // "one" form. If freeShipments is null, 0 is used, which selects whatever
                        // form the locale assigns to zero.
                        Text(
                            text = localizedResources.getQuantityString(
                                R.plurals.loyalty_hub_rewards_free_shipping,
                                redeemableItem.item.freeShipments?.number ?: 0
                            ),
                            style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                // The null check lets Kotlin smart-cast freeShipments to non-null in the branch,
                // and this only works while it is a stable val. The count is passed twice: once to
                // choose the plural form and once as the format argument.
                Text(
                    text = if (redeemableItem.item.freeShipments != null) {
                        localizedResources.getQuantityString(
                            R.plurals.loyalty_hub_rewards_free_shipping_redeem_title,
                            redeemableItem.item.freeShipments.number,
                            redeemableItem.item.freeShipments.number
                        )
                    } else {
                        ""
                    },
                    style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                    textAlign = TextAlign.Left,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // This description has no arguments, so it is the same for every reward.
                Text(
                    text = localizedResources.getString(R.string.loyalty_hub_rewards_free_shipping_redeem_desc),
                    style = p3.copy(color = tokens.text.textGlobalSecondary),
                    textAlign = TextAlign.Left,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // This box also sizes to its content's intrinsic height, so its grey background
                // hugs the three detail rows.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .background(color = LocalOlxColors.current.olxGrey1Opaque),
                    contentAlignment = Alignment.Center
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.Top) {
                            // Weights 3 and 4 give the label 3/7 of the row and the value 4/7. The
                            // button row uses the same split, so the columns line up.
                            Text(
                                text = localizedResources.getString(R.string.loyalty_hub_rewards_free_shipping_redeem_details_reward),
                                modifier = Modifier.weight(3f, true),
                                style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                                textAlign = TextAlign.Left,
                            )
                            // Joins the count and its plural label, for example "1" followed by
                            // the "one" form. If freeShipments is null, the value cell stays
                            // empty.
                            Text(
                                text = if (redeemableItem.item.freeShipments != null) {
                                    "${redeemableItem.item.freeShipments.number} ${
                                        localizedResources.getQuantityString(
                                            R.plurals.loyalty_hub_rewards_free_shipping,
                                            redeemableItem.item.freeShipments.number
                                        )
                                    }"
                                } else {
                                    ""
                                },
                                modifier = Modifier.weight(4f, true),
                                style = p2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                                textAlign = TextAlign.Left,
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                text = localizedResources.getString(R.string.loyalty_hub_rewards_free_shipping_redeem_details_use),
                                modifier = Modifier.weight(3f, true),
                                style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                                textAlign = TextAlign.Left,
                            )
                            // The cost shown is item.price, and it also picks the points plural;
                            // in the preview, 10 gives "10" plus the form for 10. The separate
                            // points field is not read.
                            Text(
                                text = "${redeemableItem.item.price} ${
                                    localizedResources.getQuantityString(
                                        R.plurals.loyalty_hub_balance_points,
                                        redeemableItem.item.price
                                    )
                                }",
                                modifier = Modifier.weight(4f, true),
                                style = p2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                                textAlign = TextAlign.Left,
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        Divider(
                            color = LocalOlxColors.current.olxGrey3Opaque,
                            thickness = 1.dp,
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                text = localizedResources.getString(R.string.loyalty_hub_rewards_free_shipping_redeem_details_left),
                                modifier = Modifier.weight(3f, true),
                                style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                                textAlign = TextAlign.Left,
                            )
                            // The remaining balance is shown exactly as supplied by the caller,
                            // with no subtraction done here; the preview shows 10.
                            Text(
                                text = "${redeemableItem.pointsLeftAfterRedeem} ${
                                    localizedResources.getQuantityString(
                                        R.plurals.loyalty_hub_balance_points,
                                        redeemableItem.pointsLeftAfterRedeem
                                    )
                                }",
                                modifier = Modifier.weight(4f, true),
                                style = p2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
                                textAlign = TextAlign.Left,
                            )
                        }
                    }
                }

                // Pushes the buttons toward the bottom when the sheet has spare height.
                Spacer(modifier = Modifier.weight(1f))

                Row(verticalAlignment = Alignment.Top) {
                    // The cancel and activate buttons use the same 3:7 and 4:7 split as the detail
                    // rows, and both are 48dp tall.
                    OlxTertiaryButton(
                        modifier = Modifier
                            .weight(3f, true)
                            .height(48.dp),
                        text = localizedResources.getString(R.string.loyalty_hub_rewards_free_shipping_redeem_negative_button),
                        onClick = onCancelClicked,
                    )
                    OlxPrimaryButton(
                        modifier = Modifier
                            .weight(4f, true)
                            .height(48.dp),
                        text = localizedResources.getString(R.string.loyalty_hub_rewards_free_shipping_redeem_positive_button),
                        onClick = onActivateClicked,
                    )
                }

                // Leaves a small gap below the buttons at the end of the scrolling content.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
