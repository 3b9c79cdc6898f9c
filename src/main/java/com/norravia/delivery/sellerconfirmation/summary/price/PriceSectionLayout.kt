/*
 * Renders the price summary section from nullable price details and draws nothing when the details
 * are null. Each line item is routed by its type: total rows get bold brand-colored text,
 * service-fee rows are indented, and the rest use the plain row. Each row is followed by a divider
 * unless `isTotal()` is true for its type, and the disclaimers come after all the rows. Labels
 * come from a type-to-resource mapping, estimated costs get a suffix, and a previous price appears
 * struck through beside the row. User actions go back to the caller as `SectionInput` events
 * through the single `input` callback.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import android.content.res.Configuration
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.DurationUnit
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.globalDisabledColor
import com.norravia.delivery.sectionflow.input.sections.delivery.Composable
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Sample rows that feed the preview. Prices are preformatted strings that are shown exactly as
 * given, so this file does no currency formatting.
 */
private val itemRow = PriceLineItem(
    type = PriceType.ITEM,
    cost = CostDetails(
        price = "55,00 z\u0142",
        type = CostType.FINAL
    )
)

/**
 * An estimated cost, so its label gets the estimate suffix. The previous price is drawn struck
 * through next to the price, and the note is rendered under the row. The disclaimer is passed as
 * the fourth positional argument.
 */
private val deliveryRow = PriceLineItem(
    type = PriceType.DELIVERY,
    cost = CostDetails(
        price = "5,00 z\u0142*",
        type = CostType.ESTIMATED,
        previousPrice = "8,99 z\u0142",
        DisclaimerData(
            stringResourceId = R.string.dlv_checkout_disclaimer_terms_and_conditions_title,
            marker = "*",
            link = "www.google.com"
        ),
        note = Note(
            text = "8,99 z\u0142",
            unit = DurationUnit.DAYS.resource,
            daysToDisplay = 30
        )
    )
)

/**
 * Rendered through `ServiceFeeRow`, so it shows up indented relative to the other rows.
 */
private val serviceFeeRow = PriceLineItem(
    type = PriceType.SERVICE_FEE,
    cost = CostDetails(
        price = "2,00 z\u0142**",
        type = CostType.FINAL,
        previousPrice = "8,99 z\u0142",
        DisclaimerData(
            R.string.dlv_checkout_disclaimer_reward_title,
            "**",
            link = "www.gmail.com"
        ),
    )
)

/**
 * Matched by the `TOTAL` branch, which calls `PriceItem` with `isBold` set to true.
 */
private val totalRow = PriceLineItem(
    type = PriceType.TOTAL,
    cost = CostDetails(
        price = "20,00 z\u0142**",
        type = CostType.FINAL,
    )
)

val priceDetailsItems = listOf(itemRow, deliveryRow, serviceFeeRow, totalRow)

private val newPriceDetails = PriceDetails(
    lineItems = priceDetailsItems,
)

/**
 * Two previews of the same sample data, one in light mode and one in dark mode.
 */
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewPrice(){

    OlxTheme {
        PriceSectionLayout(newPriceDetails) {}
    }
}

/**
 * Public entry point. A null `details` emits no UI at all, so callers can pass absent data
 * straight through.
 */
@Composable
fun PriceSectionLayout(
    details: PriceDetails?,
    input: (SectionInput) -> Unit
) {
    details?.let {
        SummaryPriceSection(
            it,
            input
        )
    }
}


@Composable
private fun SummaryPriceSection(
    details: PriceDetails,
    input: (SectionInput) -> Unit,
) {
    // `remember` has no keys here, so the lambda from the first composition is kept. It keeps
    // calling the `input` captured at that time, even if a later recomposition passes a different
    // callback.
    val onTermsAndConditionsClicked: (String) -> Unit = remember {
        { link ->
            input(PriceSummary.OpenTermsAndConditions(link))
        }
    }

    SummarySectionLayout(stringResource(R.string.dlv_checkout_price_title)) {
        // Rows are drawn in list order, and the type alone picks which composable draws each one.
        details.lineItems.forEach {
            when (it.type) {
                PriceType.TOTAL -> PriceItem(it,true)
                PriceType.SERVICE_FEE -> {
                    ServiceFeeRow(
                        item = it,
                        onServiceFeeInfoClick = {
                            input(PriceSummary.InfoIconClick)
                        }
                    )
                }
                else -> {
                    PriceItem(it)
                }
            }
            if (!it.type.isTotal()) {
                OlxDivider()
            }
        }
        // Disclaimers are drawn once, after every line item, and not next to the rows whose prices
        // carry their markers.
        TermsAndConditionsRow(
            details.disclaimers,
            onTermsAndConditionsClicked
        )
    }
}

@Composable
private fun PriceItem(item: PriceLineItem, isBold: Boolean = false) {
    Column(
        modifier = Modifier.baseSummaryLine(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label resource comes from the item's type, so a type with no mapping fails here
        // before anything is drawn.
        PriceLine(getLabelForType(item.type), item, isBold)
        item.cost.note?.let {
            PriceNote(it)
        }
    }
}

@Composable
private fun PriceLine(@StringRes stringId: Int, item: PriceLineItem, isBold: Boolean = false){
    return PriceRow(
        title = applyCostType(stringResource(stringId), item.cost.type),
        price = item.cost.price,
        originalPrice = item.cost.previousPrice,
        isBold
    )
}

@Composable
private fun PriceNote(note: Note) {
    Spacer(Modifier.height(8.dp))
    Composable(note)
}

/**
 * The title and price share one weighted slot that fills the width, and the old price is added
 * after it. For the delivery sample, this shows "5,00 zł*" followed by a struck-through "8,99 zł".
 */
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
        if(!isBold) {
            TwoTextColumnsLayout(
                leftText = title,
                rightText = price,
                modifier = Modifier.weight(1f)
            )
        }else{
            // The same bold style, in the brand color, is applied to both the title and the price.
            val style = p3.bold()
            TwoTextColumnsLayout(
                leftText = title,
                leftStyles = brandPrimaryColor(style),
                rightText = price,
                rightStyles = brandPrimaryColor(style),
                modifier = Modifier.weight(1f)
            )
        }
        // Null and empty strings both skip the old price, so an empty previous price leaves no
        // stray padding.
        if (!originalPrice.isNullOrEmpty()) {
            OldPrice(originalPrice)
        }
    }
}

@Composable
private fun ServiceFeeRow(
    item: PriceLineItem,
    onServiceFeeInfoClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10dp spacer is the only visual difference from a plain `PriceItem`.
        Spacer(Modifier.width(10.dp))
        PriceItem(item)
    }
}

@Composable
private fun applyCostType(s: String, type: CostType): String {
    return buildString {
        append(s)
        if (type == CostType.ESTIMATED) {
            append(stringResource(R.string.dlv_checkout_estimate_suffix))
        }
    }
}

/**
 * Maps each `PriceType` to its label resource. A `SAFE_DEAL` line item throws
 * `NotImplementedError` during composition, so the line items must not contain that type.
 */
private fun getLabelForType(type: PriceType): Int =
    when (type) {
        PriceType.ITEM -> R.string.dlv_checkout_item_title
        PriceType.DELIVERY -> R.string.dlv_checkout_delivery_price_title

        PriceType.SERVICE_FEE -> R.string.dlv_checkout_service_fee_price_title
        PriceType.TOTAL -> R.string.dlv_checkout_total_price_title
        PriceType.DONATION -> R.string.dlv_checkout_donation_title
        PriceType.SAFE_DEAL -> throw NotImplementedError("$type needs to be implemented")
    }

@Composable
private fun OldPrice(originalPrice: String) {
    // Drawn in the disabled color with a line-through and a 4dp gap from the current price.
    Text(
        originalPrice,
        modifier = Modifier.padding(start = 4.dp),
        style = globalDisabledColor(p3)
            .copy(textDecoration = TextDecoration.LineThrough)
    )
}

@Composable
private fun TermsAndConditionsRow(
    disclaimers: List<DisclaimerData>,
    onTermsAndConditionsClick: (String) -> Unit
) {
    // The first disclaimer gets 16dp of space above it and each later one gets 8dp. An empty list
    // draws nothing.
    disclaimers.forEachIndexed { index, data ->
        Spacer(Modifier.height(if (index == 0) 16.dp else 8.dp))
        Composable(data, onTermsAndConditionsClick)
    }
}
