/*
 * Renders the confirmation sheet for redeeming a fixed service-fee discount with loyalty points,
 * built from one RedeemableItem plus a locale and a map from currency codes to symbols. The
 * composable reads the item's optional serviceFeeFixedDiscounts once into a price value and a
 * currency symbol, then reuses both in the confetti headline, the note paragraph and the reward
 * row of the details box. Its four user actions go out through callbacks, and it keeps no state of
 * its own beyond the scroll position. A preview function at the end feeds it sample data in light
 * and dark modes.
 */
package com.norravia.loyaltyhub.impl.redeem

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h1
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItem

import java.text.NumberFormat
import java.util.Locale

/**
 * The callbacks are only handed to click handlers, and redeemableItem is only read. When
 * serviceFeeFixedDiscounts is null, every discount text becomes an empty string and priceValue
 * becomes 0. The fixed description strings, the points rows and the two buttons still render in
 * that case.
 */
@Composable
fun RedeemServiceFeeFixedDiscountComposable(
    redeemableItem: RedeemableItem,
    onCloseClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onActivateClicked: () -> Unit,
    onWhatIsServiceFeeTextClick: () -> Unit,
    locale: Locale,
    currencyMap: Map<String, String>
) {
    OlxTheme {
        // The whole sheet scrolls as one piece. Surface stacks its two Column children on top of
        // each other, which is how the close target and the close icon end up in the same place.
        Surface(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            color = LocalOlxColors.current.olxWhite
        ) {
            // Click target for closing, laid under the close icon of the content column
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is an empty 40dp circle, so its only job is the click area. The 8dp padding
                // places it over the close icon, which sits at 16dp plus 4dp inside the content
                // column. The icon has no click handler of its own, so closing depends on this
                // box.
                Box(
                    modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onCloseClicked() },
                    contentAlignment = Alignment.Center
                ) {}
            }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every string below is read through these resources, so the text follows the
                // locale passed in. The NumberFormat used for priceValue is built from the same
                // locale.
                val resources = locale.getLocalizedResources()

                // The amount goes through LoyaltyHubViewModel.toPriceValue together with a
                // locale-aware NumberFormat. A missing discount gives 0 instead, so later string
                // formatting always receives a value.
                val priceValue =
                    redeemableItem.item.serviceFeeFixedDiscounts?.let {
                        LoyaltyHubViewModel.toPriceValue(
                            it.amount,
                            NumberFormat.getInstance(locale)
                        )
                    } ?: 0
                // This looks up the discount's currency code in currencyMap. The result is null
                // when the discount is missing or its code has no entry in the map.
                val currencySymbol =
                    currencyMap[redeemableItem.item.serviceFeeFixedDiscounts?.currency]

                // This icon is decorative (null description) and not clickable. The Box drawn
                // under it handles the tap.
                Image(
                    painter = painterResource(com.norravia.ui.R.drawable.olx_ic_close_thick),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                )
                // This spacer pairs with the weighted spacer above the buttons. The two split any
                // free height of the column equally between them.
                Spacer(modifier = Modifier.weight(1f))
                // IntrinsicSize.Min sizes this box to the minimum intrinsic height of the text
                // column inside it. The confetti image therefore takes the text's height rather
                // than the image's own height.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                ) {
                    // fillMaxSize together with ContentScale.FillBounds stretches the confetti,
                    // without keeping its aspect ratio, to exactly the box the text column
                    // defines. A 1dp square border frames it.
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(
                                width = 1.dp,
                                color = LocalOlxColors.current.olxGrey2Opaque,
                                shape = RectangleShape
                            ),
                        painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.confetti),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds
                    )
                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This shows the number of discounts as the large headline. It is empty
                        // when either the discount or its number is null.
                        Text(
                            text = redeemableItem.item.serviceFeeFixedDiscounts?.number?.toString()
                                .orEmpty(),
                            textAlign = TextAlign.Center,
                            style = h1.bold().copy(
                                color = LocalOlxColors.current.olxCharcoal
                            ),
                        )
                        // it.number chooses the plural form and priceValue fills the format
                        // argument. The currency symbol is appended after a space and U+2060 WORD
                        // JOINER, which prevents a line break between the space and the symbol.
                        Text(
                            text = redeemableItem.item.serviceFeeFixedDiscounts?.let {
                                resources.getQuantityString(
                                    com.norravia.ui.R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                                    it.number,
                                    priceValue
                                ) + " \u2060$currencySymbol"
                            }.orEmpty(),
                            textAlign = TextAlign.Center,
                            style = h4.bold().copy(
                                color = LocalOlxColors.current.olxCharcoal
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
                // The discount number serves twice here: once to choose the plural form of the
                // title and once as its format argument. With number 1 the title uses the "one"
                // form and shows 1.
                Text(
                    text = redeemableItem.item.serviceFeeFixedDiscounts?.let {
                        resources.getQuantityString(
                            com.norravia.ui.R.plurals.loyalty_hub_rewards_service_fee_fixed_discount_redeem_title,
                            it.number,
                            it.number,
                        )
                    }.orEmpty(),
                    textAlign = TextAlign.Left,
                    style = h4.bold().copy(
                        color = LocalOlxColors.current.olxCharcoal
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc),
                    textAlign = TextAlign.Left,
                    style = p3.copy(
                        color = tokens.text.textGlobalSecondary
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The sentence is built as the note string, then " <priceValue> <symbol>", then
                // the rest string. No space is inserted before the rest string, so any space there
                // must come from that resource. The whole sentence and a list holding the separate
                // bold resource are both passed to bold.
                Text(
                    text = bold(
                        text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc_note) +
                            " $priceValue \u2060$currencySymbol" +
                            resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc_note_rest),
                        boldTexts = listOf(
                            resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc_note_bold)
                        )
                    ),
                    textAlign = TextAlign.Left,
                    style = p3.copy(
                        color = tokens.text.textGlobalSecondary
                    ),
                )
                // LocalContext.current can only be read during composition. It is captured here so
                // the onClick lambda below, which runs outside composition, can still open the
                // URL.
                val context = LocalContext.current
                // The clickable span is the same resource string as the full text, so the whole
                // line acts as the link. On a tap, onWhatIsServiceFeeTextClick runs first, and
                // then the URL passed to onClick is opened with the captured context.
                OlxClickableSpannedText(
                    modifier = Modifier.fillMaxWidth(),
                    text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_desc_clickable),
                    clickableTexts = mapOf(resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_desc_clickable) to "https://help.example/articles/4401178258844"),
                    textStyle = p4.copy(
                        color = tokens.text.textGlobalSecondary,
                        textAlign = TextAlign.Start
                    ),
                    clickableTextStyle = p3.copy(
                        color = tokens.text.textGlobalPrimary,
                        textDecoration = TextDecoration.Underline
                    ),
                    onClick = {
                        onWhatIsServiceFeeTextClick.invoke()
                        context.openUrl(
                            it
                        )
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The grey box uses IntrinsicSize.Min so its height follows the details column.
                // Its rows split their width 3:4, giving labels three sevenths of the width and
                // values four sevenths.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .background(LocalOlxColors.current.olxGrey1Opaque),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Labels in this box reuse the free-shipping string resources.
                            Text(
                                modifier = Modifier.weight(3f),
                                text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_free_shipping_redeem_details_reward),
                                textAlign = TextAlign.Left,
                                style = p3.copy(
                                    color = LocalOlxColors.current.olxCharcoal
                                ),
                            )
                            // With number 1, the text reads "1 " followed by the plural string
                            // formatted with priceValue, then a space, a word joiner and the
                            // symbol, then a space and the suffix string. It is empty when the
                            // discount or its number is null.
                            Text(
                                modifier = Modifier.weight(4f),
                                text = redeemableItem.item.serviceFeeFixedDiscounts?.number?.let {
                                    "$it " + resources.getQuantityString(
                                        com.norravia.ui.R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                                        it,
                                        priceValue
                                    ) + " \u2060$currencySymbol " + resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_service_fee_fixed_discount_suffix)
                                }.orEmpty(),
                                textAlign = TextAlign.Left,
                                style = p2.bold().copy(
                                    color = LocalOlxColors.current.olxCharcoal
                                ),
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                modifier = Modifier.weight(3f),
                                text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_free_shipping_redeem_details_use),
                                textAlign = TextAlign.Left,
                                style = p3.copy(
                                    color = LocalOlxColors.current.olxCharcoal
                                ),
                            )
                            // This shows the item's point cost, with the plural form chosen by
                            // that same count. In the preview, price 10 gives "10" plus the plural
                            // form for 10.
                            Text(
                                modifier = Modifier.weight(4f),
                                text = "${redeemableItem.item.price} ${
                                    resources.getQuantityString(
                                        com.norravia.ui.R.plurals.loyalty_hub_balance_points,
                                        redeemableItem.item.price
                                    )
                                }",
                                textAlign = TextAlign.Left,
                                style = p2.bold().copy(
                                    color = LocalOlxColors.current.olxCharcoal
                                ),
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Divider(color = LocalOlxColors.current.olxGrey3Opaque, thickness = 1.dp)
                        Spacer(modifier = Modifier.height(12.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                modifier = Modifier.weight(3f),
                                text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_free_shipping_redeem_details_left),
                                textAlign = TextAlign.Left,
                                style = p3.copy(
                                    color = LocalOlxColors.current.olxCharcoal
                                ),
                            )
                            // This shows the balance left after redeeming, with its plural form
                            // chosen by the same number. It renders the same way whether or not
                            // there is a discount.
                            Text(
                                modifier = Modifier.weight(4f),
                                text = "${redeemableItem.pointsLeftAfterRedeem} ${
                                    resources.getQuantityString(
                                        com.norravia.ui.R.plurals.loyalty_hub_balance_points,
                                        redeemableItem.pointsLeftAfterRedeem
                                    )
                                }",
                                textAlign = TextAlign.Left,
                                style = p2.bold().copy(
                                    color = LocalOlxColors.current.olxCharcoal
                                ),
                            )
                        }
                    }
                }
                // This pushes the button row toward the bottom. It shares free height equally with
                // the spacer above the confetti box.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The cancel and activate buttons split the row 3:4, matching the details rows
                    // above. Each button is 48dp tall.
                    OlxTertiaryButton(
                        modifier = Modifier
                            .weight(3f)
                            .height(48.dp),
                        text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_free_shipping_redeem_negative_button),
                        onClick = onCancelClicked
                    )
                    OlxPrimaryButton(
                        modifier = Modifier
                            .weight(4f)
                            .height(48.dp),
                        text = resources.getString(com.norravia.ui.R.string.loyalty_hub_rewards_free_shipping_redeem_positive_button),
                        onClick = onActivateClicked
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * The two Preview annotations render the preview twice: once in the "Dark Mode" group with night
 * UI mode, and once in the "Light Mode" group.
 */
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    group = "Dark Mode"
)
@Preview(
    showBackground = true,
    group = "Light Mode"
)
@Composable
fun RedeemServiceFeeFixedDiscountPreview() {
    // The sample item has one discount (number 1, amount 500). It costs 10 points and leaves 10,
    // and canAfford is true. Only the serviceFeeFixedDiscounts field is filled among the reward
    // variants.
    val redeemableItem = RedeemableItem(
        canAfford = true,
        item = RedeemableItem.Item(
            free_shipping = false,
            shopping_list = null,
            voucher = null,
            serviceFeeFixedDiscounts = RedeemableItem.Item.ServiceFeeFixedDiscounts(
                amount = 500,
                currency = "PLN",
                number = 1,
                size = ""
            ),
            id = "service_fee_fixed_discount__10",
            market = "olxpl",
            price = 10,
            type = RedeemableItem.Item.ItemType.SERVICE_FEE_FIXED_DISCOUNTS,
            visibility_rank = 6,
            vouchers = null
        ),
        missingPoints = 0,
        pointsLeftAfterRedeem = 10
    )
    // The four positional lambdas bind in declaration order to onCloseClicked, onCancelClicked,
    // onActivateClicked and onWhatIsServiceFeeTextClick. The device's default locale drives the
    // strings, and the map gives the sample currency code a symbol so the symbol lookup succeeds.
    RedeemServiceFeeFixedDiscountComposable(
        redeemableItem = redeemableItem,
        {},
        {},
        {},
        {},
        locale = Locale.getDefault(),
        currencyMap = mapOf("PLN" to "zł")
    )
}
