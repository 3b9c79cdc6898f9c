/*
 * Renders the checkout price summary as a Compose section. PriceSectionLayout hands non-null
 * details to SummaryPriceSection, which draws one PriceItem per line item and then the list of
 * disclaimers. Each PriceItem builds an optional info icon, a PriceLine and an optional note.
 * PriceLine turns the item into plain strings for PriceRow, which picks bold or regular styling
 * and adds a struck-through old price. User taps on info icons and disclaimer links leave through
 * the single input callback as PriceSummary events, and the total row gets a no-op callback.
 */
package com.norravia.delivery.checkout.summary.price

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

import com.norravia.delivery.checkout.adpage.section.SectionInfoIcon
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.globalDisabledColor
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.input.sections.delivery.Composable
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

private val itemRow = PriceLineItem(
    type = PriceType.ITEM,
    cost = CostDetails(
        price = "55,00 zł",
        type = CostType.FINAL
    )
)

private val deliveryRow = PriceLineItem(
    type = PriceType.DELIVERY,
    cost = CostDetails(
        price = "5,00 zł*",
        type = CostType.ESTIMATED,
        previousPrice = "8,99 zł",
        disclaimer = DisclaimerData(
            disclaimerText = R.string.dlv_checkout_disclaimer_terms_and_conditions_title,
            asteriskNumber = "*",
            redirectLink = "www.google.com"
        ),
        note = Note(
            price = "8,99 zł",
            timeUnitRes = DurationUnit.DAYS.resource,
            timeDuration = 30
        )
    )
)

private val serviceFeeRow = PriceLineItem(
    type = PriceType.SERVICE_FEE,
    cost = CostDetails(
        price = "2,00 zł**",
        type = CostType.FINAL,
        previousPrice = "8,99 zł",
        disclaimer = DisclaimerData(
            disclaimerText = R.string.dlv_checkout_disclaimer_reward_title,
            asteriskNumber = "**",
            redirectLink = "www.gmail.com"
        )
    )
)

private val totalRow = PriceLineItem(
    type = PriceType.TOTAL,
    cost = CostDetails(
        price = "20,00 zł**",
        type = CostType.FINAL
    )
)

/**
 * Feeds PreviewPrice. The two copies of serviceFeeRow differ only in meta, so the preview shows
 * the same row with no icon, with a tooltip icon and with a redirect icon.
 */
val priceDetailsItems = listOf(
    itemRow,
    deliveryRow,
    serviceFeeRow,
    serviceFeeRow.copy(meta = PriceItemMeta.Tooltip),
    serviceFeeRow.copy(meta = PriceItemMeta.Redirect("http://www.google.com")),
    totalRow
)

/**
 * Shows the previous price struck through in the disabled colour, with 4dp padding separating it
 * from the current price.
 */
@Composable
private fun OldPrice(originalPrice: String) {
    Text(
        modifier = Modifier.padding(start = 4.dp),
        text = originalPrice,
        style = p3.globalDisabledColor().copy(textDecoration = TextDecoration.LineThrough)
    )
}

@PreviewLightDark
@Composable
private fun PreviewPrice() {
    OlxTheme {
        SummaryPriceSection(
            data = PriceDetails(lineItems = priceDetailsItems),
            { }
        )
    }
}

/**
 * The 10dp lead spacer is always drawn, so rows line up whether or not they have an icon. isBold
 * only changes text styling and does not disable the icon.
 */
@Composable
private fun PriceItem(item: PriceLineItem, isBold: Boolean = false, input: (SectionInput) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        // The icon and its 8dp gap appear only when meta is non-null. The tooltip text is resolved
        // only for Tooltip meta whose type has a tooltip resource, and is null otherwise. A click
        // always emits TooltipClicked with the type and meta, so a Redirect item still reports
        // through the same event.
        item.meta?.let { meta ->
            SectionInfoIcon(
                tooltip = item.type.tooltip?.takeIf { meta is PriceItemMeta.Tooltip }?.let { stringResource(it) },
                onInfoClick = {
                    input.invoke(PriceSummary.TooltipClicked(item.type, meta))
                }
            )
            Spacer(Modifier.width(8.dp))
        }
        Column(
            modifier = Modifier.baseSummaryLine(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PriceLine(
                stringId = item.type.text,
                item = item,
                isBold = isBold
            )
            // A note is rendered below the price line inside the same column, after an 8dp gap.
            item.cost.note?.let {
                PriceNote(it)
            }
        }
    }
}

/**
 * The title comes from the type's string resource plus any cost-type suffix. The price and
 * previous price are passed through unchanged.
 */
@Composable
private fun PriceLine(@StringRes stringId: Int, item: PriceLineItem, isBold: Boolean = false) {
    PriceRow(
        title = applyCostType(
            text = stringResource(stringId),
            type = item.cost.type
        ),
        price = item.cost.price,
        originalPrice = item.cost.previousPrice,
        isBold = isBold
    )
}

@Composable
private fun PriceNote(note: Note) {
    Spacer(Modifier.height(8.dp))
    Composable(note)
}

@Composable
private fun PriceRow(title: String, price: String, originalPrice: String?, isBold: Boolean = false) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The bold branch applies bold brand-primary styling to both title and price. Both
        // branches give the text columns weight 1f, so the old price keeps its natural width at
        // the end of the row.
        if (!isBold) {
            TwoTextColumnsLayout(
                title = title,
                subtitle = price,
                weight = Modifier.weight(1f)
            )
        } else {
            TwoTextColumnsLayout(
                title = title,
                titleStyle = p3.bold().brandPrimaryColor(),
                subtitle = price,
                subtitleStyle = p3.bold().brandPrimaryColor(),
                weight = Modifier.weight(1f)
            )
        }
        // An empty string is treated like null. For example, deliveryRow shows "5,00 zł*" followed
        // by a struck-through "8,99 zł", while itemRow shows only "55,00 zł".
        if (!originalPrice.isNullOrEmpty()) {
            OldPrice(originalPrice)
        }
    }
}

@Composable
fun PriceSectionLayout(
    details: PriceDetails?,
    input: (input: SectionInput) -> Unit
) {
    // A null details value renders nothing at all, not even the section title.
    details?.let { data ->
        SummaryPriceSection(data, input)
    }
}

@Composable
private fun SummaryPriceSection(data: PriceDetails, input: (SectionInput) -> Unit) {
    // The remember call without keys keeps one lambda instance across recompositions. This lambda
    // wraps a disclaimer link in an OpenTermsAndConditions event.
    val openLink: (String) -> Unit = remember {
        { link ->
            input(PriceSummary.OpenTermsAndConditions(link))
        }
    }
    SummarySectionLayout(
        title = stringResource(R.string.dlv_checkout_price_title)
    ) {
        data.lineItems.forEach { item ->
            when (item.type) {
                // The total row is passed bold and given an empty callback, so tapping its info
                // icon sends nothing.
                PriceType.TOTAL -> {
                    PriceItem(item, true, {})
                }
                else -> PriceItem(item, input = input)
            }

            // A divider follows every item whose type reports isTotal() as false, so the total
            // line has no separator after it.
            if (!item.type.isTotal()) {
                OlxDivider()
            }
        }
        TermsAndConditionsRow(data.disclaimers, openLink)
    }
}

@Composable
private fun TermsAndConditionsRow(
    disclaimers: List<DisclaimerData>,
    onTermsAndConditionsClick: (String) -> Unit
) {
    // The first disclaimer gets a 16dp gap from the line items and each later one gets 8dp. An
    // empty list adds nothing.
    disclaimers.forEachIndexed { index, item ->
        Spacer(Modifier.height(if (index == 0) 16.dp else 8.dp))
        Composable(item, onTermsAndConditionsClick)
    }
}

/**
 * This must be composable because it calls stringResource. For an ESTIMATED cost the resolved
 * suffix is appended directly after the title, and every other type returns the title unchanged.
 */
@Composable
private fun applyCostType(text: String, type: CostType) = buildString {
    append(text)
    if (type == CostType.ESTIMATED) {
        append(stringResource(id = R.string.dlv_checkout_estimate_suffix))
    }
}
