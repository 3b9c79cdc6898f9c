/*
 * Renders the checkout price section in Compose. PriceSectionLayout draws nothing unless both
 * details and info are present; otherwise PriceSection lists each line item inside a summary
 * section, with dividers between items and disclaimer rows below. A line item may start with an
 * info icon when it carries metadata. Icon clicks and disclaimer link clicks are both sent up
 * through the single input callback as PriceInput events. Titles come from string resources:
 * estimated costs get a suffix, and the service fee uses other strings when the "DE-2170" flag is
 * on. The sample rows below feed the light/dark preview.
 */
package com.norravia.delivery.sectionflow.price

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.globalDisabledColor
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.input.sections.delivery.Composable
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Final cost with no previous price, so this row shows no struck-through price and no title
 * suffix.
 */
private val itemRow = PriceLineItem(PriceType.ITEM, CostDetails("55,00 zł", CostType.FINAL))

/**
 * Covers the most cases in one row: an estimated cost, so the title gets the estimate suffix; a
 * struck-through previous price; a campaign disclaimer; and a note drawn under the price line.
 */
private val deliveryRow = PriceLineItem(
    type = PriceType.DELIVERY,
    cost =
        CostDetails(
            price = "5,00 zł*",
            type = CostType.ESTIMATED,
            previousPrice = "8,99 zł",
            disclaimer =
                DisclaimerData(
                    type = DisclaimerType.CAMPAIGN,
                    asterisks = "*",
                    url = "www.google.com",
                ),
            note = Note("8,99 zł", DurationUnit.DAYS.resource, 30),
        ),
)

private val serviceFeeRow =
    PriceLineItem(
        PriceType.SERVICE_FEE,
        CostDetails(
            "2,00 zł**",
            CostType.FINAL,
            "8,99 zł",
            DisclaimerData(DisclaimerType.REWARD, "**", "www.gmail.com"),
        ),
    )

private val totalRow =
    PriceLineItem(
        PriceType.TOTAL,
        CostDetails("20,00 zł**", CostType.FINAL),
    )

/**
 * The service fee row appears three times: with no metadata (no icon), with Tooltip metadata (icon
 * with tooltip text), and with Redirect metadata (icon with no tooltip text).
 */
val priceDetailsItems =
    listOf(
        itemRow,
        deliveryRow,
        serviceFeeRow,
        serviceFeeRow.copy(meta = PriceItemMeta.Tooltip),
        serviceFeeRow.copy(meta = PriceItemMeta.Redirect("http://www.google.com")),
        totalRow,
    )

@Composable
private fun DisclaimerRows(
    disclaimers: List<DisclaimerData>,
    onTermsAndConditionsClick: (DisclaimerType, String) -> Unit,
) {
    // With an empty list, lastIndex is -1, so no rows and no spacers are drawn.
    val lastDisclaimerIndex = disclaimers.lastIndex
    disclaimers.forEachIndexed { index, disclaimer ->
        disclaimer.Composable(onTermsAndConditionsClick)
        // An 8dp gap goes only between disclaimers, never after the last one.
        if (index < lastDisclaimerIndex) {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
private fun OldPrice(originalPrice: String) {
    // Shows the previous price after the current one, struck through in the disabled colour.
    Text(
        text = originalPrice,
        modifier = Modifier.padding(start = 4.dp),
        style = globalDisabledColor(p3).copy(textDecoration = TextDecoration.LineThrough),
    )
}

@PreviewLightDark
@Composable
private fun PreviewPrice() {
    OlxTheme {
        PriceSectionLayout(
            details =
                PriceDetails(
                    lineItems = priceDetailsItems,
                ),
            info = null,
            {},
        )
    }
}

/**
 * The flag default is read from the composition local on every call unless a caller passes its own
 * value.
 */
@Composable
private fun PriceItem(
    item: PriceLineItem,
    isBold: Boolean = false,
    renameServiceFeeToSafetyPackage: Boolean = LocalExperimentHelper.current.isFeatureFlagEnabled("DE-2170"),
    input: (SectionInput) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Items without metadata get neither an icon nor the 8dp spacer, so their title starts at
        // the row edge.
        item.meta?.let { meta ->
            // Tooltip text is only resolved for tooltip metadata; other metadata still shows the icon
            val tooltipText =
                item.type.tooltip
                    ?.takeIf { meta is PriceItemMeta.Tooltip }
                    ?.let { tooltip ->
                        stringResource(
                            if (item.type == PriceType.SERVICE_FEE && renameServiceFeeToSafetyPackage) R.string.dlv_checkout_ad_safety_package_tooltip else tooltip,
                        )
                    }
            // The click event carries both the item type and its metadata, so the receiver can
            // tell a Tooltip item from a Redirect item.
            SectionInfoIcon(
                tooltipText,
                onInfoIconClick = { input(PriceInput.TooltipClicked(item.type, meta)) },
            )
            Spacer(Modifier.width(8.dp))
        }
        Column(
            modifier = Modifier.baseSummaryLine(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the same flag check as the tooltip. For example, SERVICE_FEE with the flag on
            // gets the safety package title, while every other type keeps item.type.text.
            val text =
                if (item.type == PriceType.SERVICE_FEE && renameServiceFeeToSafetyPackage) {
                    R.string.dlv_checkout_safety_package_price_title
                } else {
                    item.type.text
                }
            PriceLine(text, item, isBold = isBold)
            // PriceNote adds its own 8dp spacer before the note, so the spacer appears only when a
            // note exists.
            item.cost.note?.let { PriceNote(it) }
        }
    }
}

@Composable
private fun PriceLine(
    @StringRes stringId: Int,
    item: PriceLineItem,
    isBold: Boolean = false,
) {
    // The title is resolved and then suffixed. For example, an ESTIMATED delivery cost shows its
    // title followed by the estimate suffix.
    PriceRow(
        stringResource(stringId).applyCostType(item.cost.type),
        item.cost.price,
        item.cost.previousPrice,
        isBold,
    )
}

@Composable
private fun PriceNote(note: Note) {
    Spacer(Modifier.height(8.dp))
    note.Composable()
}

@Composable
private fun PriceRow(
    title: String,
    price: String,
    originalPrice: String?,
    isBold: Boolean = false,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Bold styling is used for the TOTAL row: both labels are drawn in bold p3 in the brand
        // primary colour.
        if (!isBold) {
            // weight(1f) lets the two columns take all the width left after OldPrice, so the old
            // price stays at the right end.
            TwoTextColumnsLayout(title, rightLabel = price, modifier = Modifier.weight(1f))
        } else {
            TwoTextColumnsLayout(
                leftLabel = title,
                leftLabelStyle = brandPrimaryColor(bold(p3)),
                rightLabel = price,
                rightLabelStyle = brandPrimaryColor(bold(p3)),
                Modifier.weight(1f),
            )
        }
        // An empty string is treated like null, so no old price is shown.
        if (!originalPrice.isNullOrEmpty()) {
            OldPrice(originalPrice)
        }
    }
}

@Composable
private fun PriceSection(
    details: PriceDetails,
    info: SectionInfo,
    input: (SectionInput) -> Unit,
) {
    // Because remember has no keys, this lambda is built once and keeps the input passed on the
    // first composition. DisclaimerRows then receives the same callback instance on recomposition.
    val onTermsAndConditionsClick = remember {
        { type: DisclaimerType, uri: String ->
            input(
                PriceInput.OpenDisclaimerUrl(
                    type,
                    uri,
                ),
            )
        }
    }
    SummarySectionLayout(info.title()) {
        val lastPriceItemIndex = details.lineItems.lastIndex
        // Only the TOTAL row is bold. A divider goes between items, never after the last one.
        details.lineItems.forEachIndexed { index, item ->
            PriceItem(
                item,
                isBold = item.type == PriceType.TOTAL,
                input = input,
            )
            if (index < lastPriceItemIndex) {
                OlxDivider()
            }
        }
        // This 16dp gap is added even when there are no disclaimers.
        Spacer(Modifier.height(16.dp))
        DisclaimerRows(
            details.disclaimers,
            onTermsAndConditionsClick,
        )
    }
}

@Composable
fun PriceSectionLayout(
    details: PriceDetails?,
    info: SectionInfo?,
    input: (SectionInput) -> Unit,
) {
    // If either argument is null, nothing is rendered, not even an empty section header.
    if (details == null) return
    if (info == null) return
    PriceSection(details, info, input)
}

/**
 * This extension must be composable because it calls stringResource. Only ESTIMATED appends the
 * suffix; any other cost type returns the title unchanged.
 */
@Composable
private fun String.applyCostType(type: CostType) =
    buildString {
        append(this@applyCostType)
        if (type == CostType.ESTIMATED) {
            append(stringResource(R.string.dlv_checkout_estimate_suffix))
        }
    }
