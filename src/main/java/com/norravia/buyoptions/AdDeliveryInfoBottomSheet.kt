/*
 * Shows a modal bottom sheet that breaks an ad's checkout cost into item, service or safety
 * package, delivery and total rows, followed by footnote disclaimers and a close button.
 * AdDeliveryInfoBottomSheet hosts the sheet and passes a hide callback to
 * AdDeliveryPriceBreakdownContent. That body lays out rows through PriceContent and
 * TotalItemPrice, then lets BottomDisclaimers pick the notes for the costs' disclaimer type. One
 * boolean, read from a feature flag by default, is passed down to choose service-fee or
 * safety-package wording in the description, rows and notes. Asterisks appended to row titles are
 * meant to line up with the prefixes the disclaimer composables put before their text.
 */
package com.norravia.buyoptions

import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.checkout.DiscountDisclaimerType
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R
import kotlinx.coroutines.launch

/**
 * Draws nothing at all while formattedAdCosts is null, so the sheet state can exist without any
 * content. The layout's background content is empty, so only the sheet and its 75% black scrim are
 * drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdDeliveryInfoBottomSheet(
    sheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    formattedAdCosts: FormattedAdCosts? = null,
) {
    val scope = rememberCoroutineScope()
    // ModalBottomSheetState.hide is a suspend function, so the close callback launches it in a
    // coroutine scope tied to this composition instead of calling it directly.
    val hideSheet: () -> Unit = {
        scope.launch {
            sheetState.hide()
        }
    }

    formattedAdCosts?.let { costs ->
        ModalBottomSheetLayout(
            sheetContent = { AdDeliveryPriceBreakdownContent(costs, hideSheet) },
            modifier = modifier.fillMaxHeight(),
            sheetState = sheetState,
            scrimColor = Color.Black.copy(alpha = 0.75f),
            content = {},
        )
    }
}

/**
 * Builds the sheet body from top to bottom: handle and title, description, one row per non-null
 * cost, divider, total, disclaimers and close button. Cost rows are skipped when their value is
 * null, but the divider, disclaimers and button always render. The wording flag defaults to the
 * experiment helper's answer for its key, so callers such as previews can pass it explicitly and
 * skip that lookup.
 */
@Composable
internal fun AdDeliveryPriceBreakdownContent(
    formattedAdCosts: FormattedAdCosts,
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    renameServiceFeeToSafetyPackage: Boolean = LocalExperimentHelper.current.isFeatureFlagEnabled(
        "DE-2170"
    )
) {
    Column(
        modifier
            .padding(16.dp)
            .navigationBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A short, thick divider centred above the title acts as the sheet's drag handle.
            OlxDivider(
                modifier = Modifier.width(48.dp),
                thickness = 4.dp,
            )
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.ad_page_checkout_price_breakdown_sheet_title),
                style = H4.bold(),
            )
        }

        PriceBreakdownDescription(renameServiceFeeToSafetyPackage)
        Spacer(modifier = Modifier.height(16.dp))

        // The item row never shows a struck-through original price, unlike the service and
        // delivery rows.
        formattedAdCosts.itemPrice?.let {
            PriceContent(
                title = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_item),
                price = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
            )
        }

        // Footnote markers linking discounted lines to the disclaimers below
        var asteriskCount = 0
        // The service row gets one asterisk only when it carries a discount type, and its
        // crossed-out original price appears under the same condition. Example: a discounted fee
        // makes the count 1 and the title end in "*"; an undiscounted fee leaves the count at 0
        // and adds no marker.
        formattedAdCosts.servicePrice?.let {
            if (it.discountType != null) {
                asteriskCount += 1
            }
            val title = if (renameServiceFeeToSafetyPackage) {
                stringResource(R.string.ad_page_checkout_price_breakdown_sheet_safety_package)
            } else {
                stringResource(R.string.ad_page_checkout_price_breakdown_sheet_service_fee)
            }
            PriceContent(
                title = "$title${"*".repeat(asteriskCount)}",
                price = it.finalPrice,
                originalPrice = it.originalPrice.takeIf { _ -> it.discountType != null },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
            )
        }

        // The count rises here even when there is no delivery price, so delivery always gets one
        // more marker than the service row: "**" after a discounted fee, otherwise "*". The marker
        // is added whether or not delivery itself is discounted.
        asteriskCount += 1
        formattedAdCosts.deliveryPrice?.let {
            PriceContent(
                title = "${stringResource(R.string.ad_page_checkout_price_breakdown_sheet_delivery_from)}${
                    "*".repeat(asteriskCount)
                }",
                price = it.finalPrice,
                originalPrice = it.originalPrice.takeIf { _ -> it.discountType != null },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        OlxDivider(
            modifier = Modifier.padding(vertical = 16.dp),
        )

        // A null total drops only this row; the divider above it still shows.
        formattedAdCosts.totalPrice?.let {
            TotalItemPrice(
                total = it,
            )
        }

        // The disclaimer type comes from the costs object, not from asteriskCount, so the notes
        // only match the row markers if that type agrees with the discount types used above.
        BottomDisclaimers(formattedAdCosts.discountDisclaimerType(), renameServiceFeeToSafetyPackage)

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Closing goes only through the callback; this composable holds no sheet state of its
            // own.
            OlxTertiaryButton(
                text = stringResource(id = R.string.close),
                onClick = { hideSheet() },
            )
        }
    }
}

/**
 * Picks the footnotes for one discount case, each padded 16dp from the top. Prefixes are chosen so
 * notes start with the same asterisks as the rows: for safety package plus delivery, the first
 * note starts with "*" and the second starts with "**", its prefix "*" followed by its own "*".
 * UNKOWN renders no note.
 */
@Composable
fun BottomDisclaimers(
    type: DiscountDisclaimerType,
    renameServiceFeeToSafetyPackage: Boolean,
    modifier: Modifier = Modifier,
) {
    when (type) {
        DiscountDisclaimerType.NO_DISCOUNT -> {
            NoDeliveryDiscountDisclaimer(
                renameServiceFeeToSafetyPackage = renameServiceFeeToSafetyPackage,
                modifier = modifier.padding(top = 16.dp)
            )
        }
        DiscountDisclaimerType.REWARD_DELIVERY -> {
            RewardDeliveryDisclaimer(
                modifier = modifier.padding(top = 16.dp)
            )
        }
        // Both notes here start with a single asterisk: the reward note adds its own, and the
        // general note gets "*" as its prefix.
        DiscountDisclaimerType.REWARD_SAFETY_PACKAGE -> {
            RewardSafetyPackageDisclaimer(
                modifier = Modifier.padding(top = 16.dp)
            )
            NoDeliveryDiscountDisclaimer(
                renameServiceFeeToSafetyPackage = renameServiceFeeToSafetyPackage,
                modifier = modifier.padding(top = 16.dp),
                prefix = "*",
            )
        }
        DiscountDisclaimerType.REWARD_SAFETY_PACKAGE_DELIVERY -> {
            RewardSafetyPackageDisclaimer(
                modifier = modifier.padding(top = 16.dp)
            )
            RewardDeliveryDisclaimer(
                modifier = modifier.padding(top = 16.dp),
                prefix = "*",
            )
        }
        // The marketing note gets "**", which matches a delivery row that follows a discounted
        // service row.
        DiscountDisclaimerType.REWARD_SAFETY_PACKAGE_MARKETING_DISCOUNT -> {
            RewardSafetyPackageDisclaimer(
                modifier = modifier.padding(top = 16.dp)
            )
            MarketingDiscountDisclaimer(
                modifier = modifier.padding(top = 16.dp),
                prefix = "**",
            )
        }
        // Without a service discount the delivery row carries one asterisk, so the marketing note
        // gets a single "*" prefix.
        DiscountDisclaimerType.MARKETING_DISCOUNT -> {
            MarketingDiscountDisclaimer(
                prefix = "*",
                modifier = modifier.padding(top = 16.dp),
            )
        }
        DiscountDisclaimerType.UNKOWN -> Unit
    }
}

/**
 * Shows the general pricing note in flag-chosen wording, with the prefix placed directly before it
 * and no space between.
 */
@Composable
fun NoDeliveryDiscountDisclaimer(
    renameServiceFeeToSafetyPackage: Boolean,
    modifier: Modifier = Modifier,
    prefix: String = "",
) {
    val text = if (renameServiceFeeToSafetyPackage) {
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note_calculated_after_provider)
    } else {
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note)
    }
    Text(
        text = "$prefix$text",
        modifier = modifier,
        style = P4,
    )
}

/**
 * Renders "*" followed by the underlined reward text. The click handler ignores the tapped offset,
 * so a tap anywhere on the text, asterisk included, opens the reward URL with an ACTION_VIEW
 * intent.
 */
@Composable
fun RewardSafetyPackageDisclaimer(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val rewardAppliedUrl = stringResource(id = com.norravia.buyoptions.R.string.ad_price_breakdown_reward_about_url)
    val rewardApplied =
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note_reward_applied)
    val disclaimer =
        buildAnnotatedString {
            append("*")
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(rewardApplied)
            }
        }
    ClickableText(
        text = disclaimer,
        modifier = modifier,
        style = P4.copy(color = getTokens().text.textGlobalPrimary),
    ) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rewardAppliedUrl)))
    }
}

/**
 * Link behaviour is the same as the safety package note. The text is the prefix, one asterisk, the
 * underlined reward text plus a period, then a space and the delivery disclaimer; with prefix "*"
 * the note begins with "**".
 */
@Composable
fun RewardDeliveryDisclaimer(modifier: Modifier = Modifier, prefix: String = "") {
    val context = LocalContext.current
    val rewardAppliedUrl = stringResource(id = com.norravia.buyoptions.R.string.ad_price_breakdown_reward_about_url)
    val rewardApplied =
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note_reward_applied)
    val deliveryDisclaimer =
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note_delivery_disclaimer)

    val disclaimer =
        buildAnnotatedString {
            append(prefix)
            append("*")
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append("$rewardApplied.")
            }
            append(" $deliveryDisclaimer")
        }
    ClickableText(
        text = disclaimer,
        modifier = modifier,
        style = P4.copy(color = getTokens().text.textGlobalPrimary),
    ) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rewardAppliedUrl)))
    }
}

/**
 * Text is the prefix, the lowest-price note, a space, then the underlined terms label. Only the
 * label is styled as a link, but any tap on the text opens the terms URL because the offset is
 * never checked.
 */
@Composable
fun MarketingDiscountDisclaimer(
    modifier: Modifier = Modifier,
    prefix: String = "",
) {
    val context = LocalContext.current
    val termsAndConditionsUrl =
        stringResource(id = com.norravia.buyoptions.R.string.ad_price_breakdown_terms_and_conditions_url)
    val lowestPriceDisclaimer =
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note_delivery_lowest_price_disclaimer)
    val termsAndCondition =
        stringResource(R.string.ad_page_checkout_price_breakdown_sheet_note_terms_and_condition)
    val disclaimer =
        buildAnnotatedString {
            append(prefix)
            append(lowestPriceDisclaimer)
            append(" ")
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(termsAndCondition)
            }
        }
    ClickableText(
        text = disclaimer,
        modifier = modifier,
        style = P4.copy(color = getTokens().text.textGlobalPrimary),
    ) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsAndConditionsUrl)))
    }
}


/**
 * SpaceBetween pushes the bold label to the left edge and the bold amount to the right.
 */
@Composable
fun TotalItemPrice(
    total: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_total_from),
            style = P2.bold(),
        )
        Text(
            text = total,
            style = P2.bold(),
        )
    }
}

/**
 * Puts the title on the left and a price group on the right. When originalPrice is given, it comes
 * first, struck through and greyed with the disabled token, 6dp before the final price.
 */
@Composable
fun PriceContent(
    title: String,
    price: String,
    modifier: Modifier = Modifier,
    originalPrice: String? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            style = P3,
        )

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            originalPrice?.let {
                Text(
                    text = it,
                    textDecoration = TextDecoration.LineThrough,
                    modifier = Modifier.padding(end = 6.dp),
                    style = P3.copy(
                        color = getTokens().text.textGlobalDisabled,
                    ),
                )
            }
            Text(
                text = price,
                style = P3,
            )
        }
    }
}

/**
 * With the flag off this is plain text. With it on, the description is bold text, a space, regular
 * text, a space and an optional link, all in the primary text colour. Both branches use the same
 * 24dp top and bottom padding.
 */
@Composable
fun PriceBreakdownDescription(
    renameServiceFeeToSafetyPackage: Boolean,
    modifier: Modifier = Modifier
) {
    if (renameServiceFeeToSafetyPackage) {
        val context = LocalContext.current
        val isInspectionMode = LocalInspectionMode.current
        // Previews keep the link even when no URL is configured
        val safetyPackageUrl = stringResource(id = com.norravia.buyoptions.R.string.ad_price_breakdown_safety_package_about_url)
            .takeIf { it.isNotBlank() || isInspectionMode }

        val boldText = stringResource(id = R.string.ad_price_breakdown_description_1_bold)
        val regularText = stringResource(id = R.string.ad_price_breakdown_description_2_regular)
        val linkText = stringResource(id = R.string.ad_price_breakdown_description_3_link)

        val annotatedString = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(boldText)
            }
            append(" ")

            append(regularText)

            append(" ")

            // When the URL is blank outside previews, the link text is left out, so the
            // description ends with a trailing space.
            if (safetyPackageUrl != null) {
                // The URL is attached to the link span as an annotation so the click handler can
                // look it up by offset. It is never popped, so it runs to the end of the string,
                // which here holds only the link text.
                pushStringAnnotation(tag = "ABOUT_LINK", annotation = safetyPackageUrl)
                withStyle(
                    style = SpanStyle(
                        color = getTokens().text.textGlobalPrimary,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(linkText)
                }
            }
        }

        val textStyle = P3.copy(color = getTokens().text.textGlobalPrimary)

        // Only taps whose offset falls inside the annotated range open the URL; taps on the bold
        // or regular text find no annotation and do nothing.
        ClickableText(
            text = annotatedString,
            style = textStyle,
            modifier = modifier.padding(top = 24.dp, bottom = 24.dp),
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "ABOUT_LINK", start = offset, end = offset)
                    .firstOrNull()?.let {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item)))
                    }
            }
        )
    } else {
        Text(
            text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_description),
            modifier = modifier.padding(top = 24.dp, bottom = 24.dp),
            style = P3,
        )
    }
}

/**
 * Renders fullPriceBreakdown with the flag at its default, once in light mode and once on a black
 * background in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES, backgroundColor = 0xFF000000)
@Composable
fun Preview() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdown,
            hideSheet = {},
        )
    }
}

/**
 * Uses the same data as Preview, so it shows whatever disclaimer type fullPriceBreakdown yields.
 */
@Preview(showBackground = true)
@Composable
fun Preview_NoDiscount() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdown,
            hideSheet = {},
        )
    }
}

/**
 * This and the following reward previews each feed a different preview data set, so their rows and
 * disclaimer notes can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
fun Preview_RewardDelivery() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdownRewardDelivery,
            hideSheet = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_RewardSafetyPackage() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdownSafetyPackage,
            hideSheet = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_RewardDeliveryAndSafetyPackage() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdownDeliveryAndSafetyPackage,
            hideSheet = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_RewardMarketing() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdownRewardMarketing,
            hideSheet = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_Reward_Marketing_SafetyPackage() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdownRewardMarketingSafetyPackage,
            hideSheet = {},
        )
    }
}

/**
 * Forces the safety package wording, so the linked description path and its preview fallback for a
 * blank URL are drawn, in light and dark.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES, backgroundColor = 0xFF000000)
@Composable
fun Preview_SafetyPackageFeatureFlag() {
    OlxTheme {
        AdDeliveryPriceBreakdownContent(
            formattedAdCosts = AdBreakdownPreviewData.fullPriceBreakdown,
            hideSheet = {},
            renameServiceFeeToSafetyPackage = true,
        )
    }
}
