/*
 * Defines the loyalty reward model the hub screens render, with the Compose UI for a reward's list
 * row, its redeem screen and its success screen, plus the mapper from the transfer object.
 * RedeemableItem pairs redeemability and point counts with an Item, a sealed interface whose two
 * subtypes (FreeShipments and ServiceFeeFixedDiscounts) each supply their own text and
 * redeem-screen body. The three composables on RedeemableItem lay out shared chrome and call back
 * into the Item for every reward-specific string. toRedeemableItem() drops reward kinds with no
 * Item subtype, so the UI only ever sees the two supported kinds.
 */
package com.norravia.loyaltyhub.impl.model.hub

import android.content.res.Resources
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Center
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.End
import androidx.compose.ui.Alignment.Companion.Start
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.bold
import com.norravia.design.components.tag.OlxTagHighlight
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.utils.getLocalizedResources
import com.norravia.loyaltyhub.impl.getWhatsServiceFeeText
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.isRebranded
import com.norravia.loyaltyhub.impl.redeem.RedeemComposable
import com.norravia.loyaltyhub.impl.redeem.RedeemItemViewModel
import com.norravia.ui.R
import java.text.NumberFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedeemableItem(
    val isRedeemable: Boolean,
    val item: Item,
    val pointsLeftAfterRedeem: Int,
    val pointsLeftToRedeem: Int,
) : Parcelable {

    @Immutable
    sealed interface Item : Parcelable {
        val itemId: String
        /**
         * Cost of the reward in points; it is used both as the plural quantity and as the
         * displayed number in the row and on the redeem screen.
         */
        val price: Int
        val isNew: Boolean
        val market: String
        val isPromo: Boolean

        /**
         * Returns a pair of count text and label text, passed unchanged to RedeemComposable as its
         * title.
         */
        @Composable
        fun title(locale: Locale, currencyMap: Map<String, String>): Pair<String, String>

        @Composable
        fun successHeader(locale: Locale, currencyMap: Map<String, String>): String

        /**
         * Shared by both subtypes, neither overrides it: the description and expiration date are
         * joined with one space, and both the bold resource phrase and the date itself are bolded.
         * The locale and currencyMap parameters are not read here.
         */
        @Composable
        fun successDescription(
            expirationDate: String,
            locale: Locale,
            currencyMap: Map<String, String>,
        ): AnnotatedString = bold(
            stringResource(R.string.loyalty_hub_rewards_redeem_desc) + " " + expirationDate,
            boldPhrase = listOf(
                stringResource(R.string.loyalty_hub_rewards_redeem_desc_bold),
                expirationDate,
            )
        )

        @Composable
        fun itemTitle(locale: Locale, currencyMap: Map<String, String>): String

        @Composable
        fun itemAction(): String

        @Composable
        fun rewardDescription(locale: Locale, currencyMap: Map<String, String>): String

        /**
         * Takes Resources from the caller rather than a Locale; RedeemScreenComposable passes the
         * result of getLocalizedResources(locale).
         */
        @Composable
        fun subtitle(resources: Resources): String

        @Composable
        fun Body(
            locale: Locale,
            currencyMap: Map<String, String>,
            input: (RedeemItemViewModel.Input) -> Unit,
        )

        /**
         * Reward granting a number of free shipments; all its text is driven by
         * freeShipments.number.
         */
        @Parcelize
        data class FreeShipments(
            override val isNew: Boolean,
            override val isPromo: Boolean,
            override val itemId: String,
            override val price: Int,
            override val market: String,
            val freeShipments: FreeShipmentValue,
        ) : Item {

            @Parcelize
            data class FreeShipmentValue(
                val expirationPeriod: String,
                val number: Int,
            ) : Parcelable

            @Composable
            override fun title(
                locale: Locale,
                currencyMap: Map<String, String>
            ): Pair<String, String> {
                // The count is returned separately from its label; for a number of 3 the pair is
                // "3" and the plural label resolved for quantity 3.
                val number = freeShipments.number.toString()
                // The number is only the plural quantity here, not a format argument, so the label
                // carries no digits and the count comes from the pair's first value.
                val freeShippingText = getLocalizedResources(locale).getQuantityString(
                    R.plurals.loyalty_hub_rewards_free_shipping,
                    freeShipments.number
                )
                return number to freeShippingText
            }

            @Composable
            override fun successHeader(locale: Locale, currencyMap: Map<String, String>): String {
                // The number is passed twice: once to choose the plural form and once as the
                // format argument inside the chosen string.
                return getLocalizedResources(locale).getQuantityString(
                    R.plurals.loyalty_hub_rewards_redeem_free_shipping_header,
                    freeShipments.number,
                    freeShipments.number
                )
            }

            @Composable
            override fun itemTitle(locale: Locale, currencyMap: Map<String, String>): String {
                // Unlike rewardDescription, this resolves through pluralStringResource, which
                // reads the composition's current resources instead of those from
                // getLocalizedResources(locale), so the two can differ if locale is not the
                // configured one.
                val quantity = pluralStringResource(
                    R.plurals.loyalty_hub_rewards_free_shipping,
                    freeShipments.number
                )
                // For a number of 2 this yields "2 " followed by the plural label for quantity 2.
                return "${freeShipments.number} $quantity"
            }

            @Composable
            override fun rewardDescription(locale: Locale, currencyMap: Map<String, String>): String {
                val desc = getLocalizedResources(locale).getQuantityString(
                    R.plurals.loyalty_hub_rewards_free_shipping,
                    freeShipments.number
                )
                return "${freeShipments.number} $desc"
            }

            @Composable
            override fun itemAction(): String {
                // Shown under the missing-points text in the row when the reward cannot yet be
                // redeemed.
                return stringResource(R.string.loyalty_hub_rewards_to_activate)
            }

            @Composable
            override fun subtitle(resources: Resources): String =
                resources.getQuantityString(
                    R.plurals.loyalty_hub_rewards_free_shipping_redeem_title,
                    freeShipments.number,
                    freeShipments.number
                )

            @Composable
            override fun Body(
                locale: Locale,
                currencyMap: Map<String, String>,
                input: (RedeemItemViewModel.Input) -> Unit,
            ) {
                // The free-shipment redeem body is a single secondary-coloured paragraph, with no
                // links or inputs, so the input callback is not used.
                val desc =
                    stringResource(R.string.loyalty_hub_rewards_free_shipping_redeem_desc)
                Text(
                    text = desc,
                    style = P3.copy(color = tokens.text.textGlobalSecondary),
                    textAlign = TextAlign.Left
                )
            }
        }

        /**
         * Reward granting a number of fixed-amount discounts on the service fee, each worth amount
         * in the given currency code.
         */
        @Parcelize
        data class ServiceFeeFixedDiscounts(
            override val isNew: Boolean,
            override val isPromo: Boolean,
            override val itemId: String,
            override val price: Int,
            override val market: String,
            val serviceFeeFixedDiscounts: ServiceFeeFixedDiscountsValue
        ) : Item {

            /**
             * currency is a code looked up in the currencyMap passed to each text method to get
             * the displayed symbol.
             */
            @Parcelize
            data class ServiceFeeFixedDiscountsValue(
                val amount: Int,
                val currency: String,
                val number: Int,
                val expirationPeriod: String,
            ) : Parcelable

            @Composable
            override fun title(
                locale: Locale,
                currencyMap: Map<String, String>
            ): Pair<String, String> {
                val resources = getLocalizedResources(locale)
                // with(LoyaltyHubViewModel) brings that object's scope in as receiver so its
                // toPriceValue extension can format the amount with the locale's NumberFormat.
                val amount = with(LoyaltyHubViewModel) { serviceFeeFixedDiscounts.amount.toPriceValue(NumberFormat.getInstance(locale)) }
                val currency = serviceFeeFixedDiscounts.currency
                // The currency code is translated through currencyMap; with the previews' map,
                // "PLN" becomes "zł".
                val curr = currencyMap[currency]
                // The plural form follows the number of discounts, while the formatted amount is
                // the format argument.
                val amountText = resources.getQuantityString(
                    R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                    serviceFeeFixedDiscounts.number,
                    amount
                )
                // The first value is the discount count and the second is the amount text followed
                // by a space and a word joiner before the symbol, the same separator used in
                // itemTitle.
                return serviceFeeFixedDiscounts.number.toString() to "$amountText \u2060$curr"
            }

            @Composable
            override fun successHeader(locale: Locale, currencyMap: Map<String, String>): String {
                // The rebrand flag selects between two plural resources for the header; both
                // receive the number as quantity and argument.
                val resource = if (isRebranded()) {
                    R.plurals.loyalty_hub_rewards_redeem_sfd_header_rebrand
                } else {
                    R.plurals.loyalty_hub_rewards_redeem_sfd_header
                }
                return getLocalizedResources(locale).getQuantityString(
                    resource,
                    serviceFeeFixedDiscounts.number,
                    serviceFeeFixedDiscounts.number
                )
            }

            @Composable
            override fun itemTitle(locale: Locale, currencyMap: Map<String, String>): String {
                // The same amount formatting as title, repeated here because each text method is
                // called on its own.
                val amount = with(LoyaltyHubViewModel) { serviceFeeFixedDiscounts.amount.toPriceValue(NumberFormat.getInstance(locale)) }
                val desc = pluralStringResource(
                    R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                    serviceFeeFixedDiscounts.number,
                    amount
                )
                val currency = serviceFeeFixedDiscounts.currency
                val curr = currencyMap[currency]
                // the word joiner keeps the currency on the same line as the amount
                return "${serviceFeeFixedDiscounts.number} $desc \u2060$curr"
            }

            @Composable
            override fun rewardDescription(locale: Locale, currencyMap: Map<String, String>): String {
                val resources = getLocalizedResources(locale)
                val amount = with(LoyaltyHubViewModel) { serviceFeeFixedDiscounts.amount.toPriceValue(NumberFormat.getInstance(locale)) }
                val currency = currencyMap[serviceFeeFixedDiscounts.currency]
                val number = serviceFeeFixedDiscounts.number
                // In the rebrand branch the whole sentence comes from one plural taking the number
                // and the amount joined to the symbol by a no-break space; otherwise it is
                // assembled by hand, for example 2 discounts of amount 5 in PLN gives "2 ", the
                // plural text for 2 with 5, a no-break space, "zł" and the suffix string.
                val title = if (isRebranded()) {
                    resources.getQuantityString(
                        R.plurals.loyalty_hub_rewards_service_fee_fixed_discount_rebrand,
                        number,
                        number,
                        amount + '\u00A0' + currency
                    )
                } else {
                    val desc = resources.getQuantityString(
                        R.plurals.loyalty_hub_rewards_service_fee_fixed_discount,
                        number,
                        amount
                    )
                    "$number $desc\u00A0$currency ${
                        stringResource(
                            R.string.loyalty_hub_rewards_service_fee_fixed_discount_suffix,
                        )
                    }"
                }
                return title
            }

            @Composable
            override fun itemAction(): String {
                return stringResource(R.string.loyalty_hub_rewards_to_activate)
            }

            @Composable
            override fun subtitle(resources: Resources): String {
                // The rebrand flag picks the subtitle resource inline; the number is again both
                // quantity and format argument.
                return resources.getQuantityString(
                    if (isRebranded()) {
                        R.plurals.loyalty_hub_rewards_service_fee_fixed_discount_redeem_title_rebrand
                    } else {
                        R.plurals.loyalty_hub_rewards_service_fee_fixed_discount_redeem_title
                    },
                    serviceFeeFixedDiscounts.number,
                    serviceFeeFixedDiscounts.number
                )
            }

            @Composable
            override fun Body(
                locale: Locale,
                currencyMap: Map<String, String>,
                input: (RedeemItemViewModel.Input) -> Unit,
            ) {
                // The amount and currency symbol are computed up front because the note text below
                // embeds them as one argument.
                val amount = with(LoyaltyHubViewModel) { serviceFeeFixedDiscounts.amount.toPriceValue(NumberFormat.getInstance(locale)) }
                val currency = currencyMap[serviceFeeFixedDiscounts.currency]
                val desc =
                    stringResource(R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc)
                Text(
                    text = desc,
                    style = P3.copy(color = tokens.text.textGlobalSecondary),
                    textAlign = TextAlign.Left
                )
                Spacer(Modifier.height(16.dp))
                // The note's resource is chosen by the rebrand flag and formatted with the amount,
                // a space, a word joiner and the symbol, and then the fixed bold phrase from
                // resources is bolded inside it.
                val text = bold(
                    stringResource(
                        if (isRebranded()) {
                            R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc_note_rebrand
                        } else {
                            R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc_note
                        },
                        "$amount \u2060$currency",
                    ),
                    boldPhrase = listOf(
                        stringResource(R.string.loyalty_hub_rewards_service_fee_fixed_discount_redeem_desc_note_bold),
                    ),
                )
                Text(
                    text = text,
                    style = P3.copy(color = tokens.text.textGlobalSecondary),
                    textAlign = TextAlign.Left
                )
                // The whole "what's service fee" text is the single link key, so the entire text
                // is the clickable span. Its URL is empty because the click is routed to
                // OpenWhatsServiceFee, not opened as a link.
                val urlMap = mapOf(getWhatsServiceFeeText() to "")
                // The spanned text is both the visible text and the map's only key, so clicking it
                // calls action, which sends OpenWhatsServiceFee through input rather than opening
                // a URL.
                OlxClickableSpannedText(
                    modifier = Modifier.fillMaxWidth(),
                    text = getWhatsServiceFeeText(),
                    clickableItems = urlMap,
                    textStyle = P4.copy(
                        color = tokens.text.textGlobalSecondary,
                        textAlign = TextAlign.Start
                    ),
                    clickableTextStyle = P3.copy(
                        color = tokens.text.textGlobalPrimary,
                        textDecoration = TextDecoration.Underline
                    ),
                    action = { input(RedeemItemViewModel.Input.OpenWhatsServiceFee) }
                )
            }
        }
    }

    /**
     * Draws one reward row for a list. The colour and text depend on isNew and isRedeemable, and
     * the activate button hands the whole RedeemableItem, not just its Item, to onActivate.
     */
    @Composable
    fun ItemComposable(
        locale: Locale,
        currencyMap: Map<String, String>,
        onActivate: (RedeemableItem) -> Unit,
        isLast: Boolean,
    ) {
        // The order of the branches matters: a new reward gets the success background even when it
        // is not redeemable, and only non-new rewards are told apart by isRedeemable.
        val backgroundColor = when {
            item.isNew -> tokens.confirmation
                .backgroundBrandConfirmationScreenSuccess

            isRedeemable -> tokens.fields
                .backgroundBrandFieldsInverse

            else -> tokens.fields.backgroundBrandFieldsDisabled
        }

        Column(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .border(
                    1.dp,
                    tokens.border.bordersGlobalTertiary,
                    RectangleShape
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Start
        ) {
            if (item.isNew) {
                // New rewards get an upper-cased tag above the row, followed by a 4dp gap.
                OlxTagHighlight(stringResource(R.string.loyalty_hub_rewards_new).uppercase())
                Spacer(modifier = Modifier.height(4.dp))
            }
            // IntrinsicSize.Min makes the row as tall as its taller column, which lets the left
            // column's fillMaxHeight stretch to match the right column and centre its text
            // vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Both columns take weight 1f, so each gets half of the row width left after the
                // 8dp spacer.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Start
                ) {
                    // The item title is dark when redeemable and grey otherwise.
                    Text(
                        text = item.itemTitle(locale, currencyMap),
                        style = P3.bold().copy(
                            color = if (isRedeemable) {
                                LocalOlxColors.current.olxCharcoal
                            } else {
                                LocalOlxColors.current.olxGrey5Opaque
                            }
                        ),
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The price is both the plural quantity and the format argument, for example a
                    // price of 150 selects the form for 150 and inserts 150.
                    val priceDesc = pluralStringResource(
                        R.plurals.loyalty_hub_rewards_for_amount,
                        item.price,
                        item.price
                    )
                    Text(
                        text = priceDesc,
                        textAlign = TextAlign.Start,
                        style = P4.copy(
                            LocalOlxColors.current.olxGrey5Opaque
                        )
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    verticalArrangement = Top,
                    horizontalAlignment = End
                ) {
                    if (isRedeemable) {
                        // Both branches show the same activate button; the exhaustive when over
                        // the sealed Item means a new subtype must add its own branch here.
                        when (item) {
                            is RedeemableItem.Item.FreeShipments -> OlxPrimaryButton(
                                text = stringResource(R.string.loyalty_hub_rewards_activate_button),
                                onClick = { onActivate(this@RedeemableItem) }
                            )

                            is RedeemableItem.Item.ServiceFeeFixedDiscounts -> OlxPrimaryButton(
                                text = stringResource(R.string.loyalty_hub_rewards_activate_button),
                                onClick = { onActivate(this@RedeemableItem) }
                            )
                        }
                    } else {
                        // Shown instead of the button, with pointsLeftToRedeem as quantity and
                        // argument; 40 missing points selects the plural form for 40 and prints
                        // 40.
                        Text(
                            text = pluralStringResource(
                                R.plurals.loyalty_hub_rewards_lacking,
                                pointsLeftToRedeem,
                                pointsLeftToRedeem
                            ),
                            style = P4.bold()
                                .copy(color = LocalOlxColors.current.olxGrey5Opaque),
                            textAlign = TextAlign.End
                        )
                        Text(
                            text = item.itemAction(),
                            style = P4.copy(color = LocalOlxColors.current.olxGrey5Opaque),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
        // The 12dp gap is emitted after the row into the caller's layout, so it separates rows but
        // leaves none after the final one.
        if (!isLast) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Builds the redeem confirmation screen by filling RedeemComposable with the Item's texts. The
     * reward-specific body is passed as a lambda, so it is composed wherever RedeemComposable
     * places it.
     */
    @Composable
    fun RedeemScreenComposable(
        input: (RedeemItemViewModel.Input) -> Unit,
        locale: Locale,
        currencyMap: Map<String, String>,
    ) {
        // These resources are used only for subtitle; the other texts receive the locale and
        // resolve their own resources.
        val resources = getLocalizedResources(locale)
        // rewardPrice and rewardBalance are each a number followed by the points plural for that
        // same number, for example 150 and then the points label for 150.
        RedeemComposable(
            title = item.title(locale, currencyMap),
            subtitle = item.subtitle(resources),
            rewardDescription = item.rewardDescription(locale, currencyMap),
            rewardPrice = "${item.price} ${
                pluralStringResource(
                    R.plurals.loyalty_hub_balance_points,
                    item.price,
                )
            }",
            rewardBalance = "$pointsLeftAfterRedeem ${
                pluralStringResource(
                    R.plurals.loyalty_hub_balance_points,
                    pointsLeftAfterRedeem,
                )
            }",
            input = input,
            body = { item.Body(locale, currencyMap, input) }
        )

    }

    /**
     * Full-screen success view after redeeming: icon, header from the Item, description with
     * expirationDate, and a close button that calls close.
     */
    @Composable
    fun RedeemSuccessComposable(
        expirationDate: String,
        close: () -> Unit,
        locale: Locale,
        currencyMap: Map<String, String>,
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = tokens.global
                .backgroundGlobalPrimary
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Top,
                horizontalAlignment = Start
            ) {
                // weight(1f) makes this inner column take all vertical space left inside the
                // padded outer column, so its centred content sits in the middle of the screen.
                Column(
                    modifier = Modifier
                        .background(
                            tokens.notifications
                                .backgroundBrandNotificationSuccess
                        )
                        .padding(16.dp)
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Center,
                    horizontalAlignment = CenterHorizontally
                ) {
                    Image(
                        modifier = Modifier.size(120.dp),
                        painter = painterResource(R.drawable.olx_ic_success),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = item.successHeader(locale, currencyMap),
                        style = H4.bold().copy(color = tokens.text.textGlobalPrimary),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Goes through the default successDescription, so the date appears bolded
                    // after the description text.
                    Text(
                        text = item.successDescription(expirationDate, locale, currencyMap),
                        style = P3.copy(
                            color = tokens.text.textGlobalPrimary
                        ),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                    OlxPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        text = stringResource(R.string.loyalty_hub_rewards_redeem_confirm_close),
                        onClick = close,
                    )
                }
            }
        }
    }
}

/**
 * Light and dark previews of the list row for each RedeemableItemProvider value, passing a no-op
 * onActivate and isLast false, so the trailing 12dp gap is drawn.
 */
@Composable
@PreviewLightDark
private fun ItemView(
    @PreviewParameter(RedeemableItemProvider::class) item: RedeemableItem
) {
    OlxTheme {
        val locale = Locale.getDefault()
        // Only the "PLN" code has a symbol here, so previews show a symbol only for items priced
        // in that code.
        val currencySymbols = mapOf(
            "PLN" to "zł"
        )
        item.ItemComposable(locale, currencySymbols, {}, false)
    }
}

/**
 * Preview of the redeem screen with a no-op input callback, so the service-fee link does nothing
 * when clicked.
 */
@Composable
@Preview
private fun RedeemScreen(
    @PreviewParameter(RedeemableItemProvider::class) item: RedeemableItem
) {
    OlxTheme {
        val locale = Locale.getDefault()
        val currencySymbols = mapOf(
            "PLN" to "zł"
        )
        item.RedeemScreenComposable({}, locale, currencySymbols)
    }
}

/**
 * Preview of the success screen with a no-op close callback.
 */
@Composable
@Preview
private fun SuccessScreen(
    @PreviewParameter(RedeemableItemProvider::class) item: RedeemableItem
) {
    OlxTheme {
        val locale = Locale.getDefault()
        val currencySymbols = mapOf(
            "PLN" to "zł"
        )
        item.RedeemSuccessComposable("", { }, locale, currencySymbols)
    }
}

/**
 * Maps the transfer object to the UI model, copying each field of the two supported reward kinds
 * into the matching Item subtype. Donation and Unknown rewards map to null, so callers receive
 * null for any reward this UI cannot show.
 */
internal fun RedeemableItemDTO.toRedeemableItem(): RedeemableItem? {
    val parsedItem = when (val dtoItem = item) {
        is RedeemableItemDTO.Item.FreeShipments -> RedeemableItem.Item.FreeShipments(
            isNew = dtoItem.isNew,
            isPromo = dtoItem.isPromo,
            itemId = dtoItem.itemId,
            price = dtoItem.price,
            market = dtoItem.market,
            freeShipments = RedeemableItem.Item.FreeShipments.FreeShipmentValue(
                expirationPeriod = dtoItem.freeShipments.expirationPeriod,
                number = dtoItem.freeShipments.number
            )
        )

        is RedeemableItemDTO.Item.ServiceFeeFixedDiscounts -> RedeemableItem.Item.ServiceFeeFixedDiscounts(
            isNew = dtoItem.isNew,
            isPromo = dtoItem.isPromo,
            itemId = dtoItem.itemId,
            price = dtoItem.price,
            market = dtoItem.market,
            serviceFeeFixedDiscounts = RedeemableItem.Item.ServiceFeeFixedDiscounts.ServiceFeeFixedDiscountsValue(
                amount = dtoItem.serviceFeeFixedDiscounts.amount,
                currency = dtoItem.serviceFeeFixedDiscounts.currency,
                number = dtoItem.serviceFeeFixedDiscounts.number,
                expirationPeriod = dtoItem.serviceFeeFixedDiscounts.expirationPeriod
            )
        )

        is RedeemableItemDTO.Item.Donation -> null
        // Unknown is matched without is, so it is a single object rather than a class.
        RedeemableItemDTO.Item.Unknown -> null
    }
    // The top-level flags and point counts are copied only when the item was mapped, so a null
    // item makes the whole result null.
    return parsedItem?.let {
        RedeemableItem(
            isRedeemable = isRedeemable,
            item = parsedItem,
            pointsLeftAfterRedeem = pointsLeftAfterRedeem,
            pointsLeftToRedeem = pointsLeftToRedeem
        )
    }

}
