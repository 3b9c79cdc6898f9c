/*
 * Draws the delivery-method step of a checkout as a Compose section. It shows a radio list of
 * delivery variants with their costs, then optional package size and weight limits, then clickable
 * disclaimers. The caller owns the selection and error state in DeliverySectionData. Each click is
 * sent upward through the single input callback as a DeliveryInput event, and nothing here changes
 * state, so the caller must recompose with new data after handling an event.
 */
package com.norravia.delivery.sectionflow.input.sections.delivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.norravia.delivery.sectionflow.DeliveryMethodInfo
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.data.DeliveryVariant
import com.norravia.delivery.sectionflow.data.DisclaimerData
import com.norravia.delivery.sectionflow.data.Note
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R

import java.util.Locale

internal val deliveryMethodSectionInfo = DeliveryMethodInfo(
    title = R.string.dlv_checkout_delivery_method_title,
    subtitle = R.string.dlv_checkout_delivery_method_description,
)

@Composable
fun DeliverySection(
    sectionData: DeliverySectionData,
    input: (SectionInput) -> Unit
) {
    // When sectionInfo is null the whole section is skipped, including the options, the error
    // message and the disclaimers.
    sectionData.sectionInfo?.let { sectionInfo ->
        InputSectionLayout(
            title = sectionInfo.title(),
            subtitle = sectionInfo.subtitle(),
        ) {
            // The order of these three calls is the top-to-bottom order on screen.
            DeliveryOptions(
                data = sectionData,
                input = input,
            )

            PackageSpec(
                spec = sectionData.packageSpec,
            )

            Disclaimer(
                data = sectionData.data,
                input = input,
            )
        }
    }
}

@Composable
private fun DeliveryOptions(
    data: DeliverySectionData,
    input: (SectionInput) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Each variant becomes one radio option. An option shows as selected only when it equals
        // data.data.selected, so a null or unknown selection leaves every option unselected. The
        // single hasError flag marks all options at once. Cost details are attached only to
        // variants whose cost is non-null.
        data.data.values.forEach { entry ->
            OlxRadioOption(
                titleText = entry.deliveryOperatorInfo.title().asAnnotatedString(),
                descriptionText = entry.deliveryOperatorInfo.description().asAnnotatedString(),
                iconComposable = { _, modifier ->
                    AsyncImage(
                        modifier = modifier
                            .height(24.dp)
                            .widthIn(min = 24.dp, max = 48.dp),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(entry.iconUrl)
                            .placeholder(R.drawable.olx_ic_x_noimg)
                            .fallback(R.drawable.olx_ic_x_noimg)
                            .build(),
                        contentDescription = null
                    )
                },
                isSelected = entry == data.data.selected,
                isError = data.hasError,
                onSelect = { input(DeliveryInput.OperatorSelected(entry)) },
                additionalContentComposable = entry.cost?.let { { _, modifier -> AdditionalDetails(it, modifier) } },
            )
        }
    }

    // The required-field message appears once, below the whole list, rather than under any single
    // option.
    if (data.hasError) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.dlv_checkout_delivery_section_error_required),
            style = p4.copy(color = tokens.text.textGlobalError)
        )
    }
}

@Composable
private fun AdditionalDetails(data: CostDetails, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = buildString {
                    // For a FROM cost with price "9.99" this builds "from 9.99". For any other
                    // type the space is still appended, giving " 9.99" with a leading space.
                    // Locale.ROOT keeps the lowercasing independent of the device locale.
                    if (data.type == CostType.FROM) {
                        append(stringResource(id = R.string.from).lowercase(Locale.ROOT))
                    }
                    append(" ")
                    append(data.price)
                },
                style = brandPrimaryColor(bold(p3))
            )

            // The old price is drawn struck through in the disabled colour, 5dp after the current
            // price, and only when previousPrice is present.
            data.previousPrice?.let {
                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    it,
                    style = p3.copy(
                        color = tokens.text.textGlobalDisabled,
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }
        }

        // The lowest-price note sits 12dp below the price row and is drawn only when a note
        // exists.
        data.note?.let {

            Spacer(modifier = Modifier.height(12.dp))

            it.Composable()
        }

    }
}

/**
 * durationValue is used twice: once as a format argument and once as the quantity that picks the
 * plural form of durationText. For 30 it selects the plural form for 30 and places it with price
 * in the lowest-price string.
 */
@Composable
fun Note.Composable() {
    Text(
        text = with(this) {
            stringResource(
                id = R.string.dlv_checkout_delivery_lowest_price_x_days,
                durationValue,
                pluralStringResource(id = durationText, durationValue),
                price
            )
        }, style = globalSecondaryColor(p4)
    )
}

@Composable
private fun PackageSpec(
    spec: PackageSpec?
) {
    // With a null spec nothing is drawn. With a non-null spec the 16dp spacer is drawn even when
    // both maxDimensions() and maxWeight() return null.
    spec?.let {
        Spacer(modifier = Modifier.height(16.dp))
        it.maxDimensions()?.let { dimensions ->
            Text(
                text = dimensions,
                style = brandPrimaryColor(p3)
            )
        }

        // The 8dp gap between the dimensions line and the weight line is added only when
        // hasAllFields is true.
        if (it.hasAllFields) {
            Spacer(Modifier.height(8.dp))
        }

        it.maxWeight()?.let { weight ->
            Text(
                text = weight,
                style = brandPrimaryColor(p3)
            )
        }
    }

}

@Composable
private fun Disclaimer(
    data: RadioGroupData<DeliveryVariant>,
    input: (SectionInput) -> Unit
) {
    // Disclaimers are gathered from every variant that has both a cost and a disclaimer. The 24dp
    // gap goes only before the first one, so no gap appears when there are none. Two variants with
    // the same disclaimer render it twice.
    data.values
        .mapNotNull { it.cost?.disclaimer }
        .forEachIndexed { index, item ->

            if (index == 0) {
                Spacer(modifier = Modifier.height(24.dp))
            }

            item.Composable { type, url ->
                input(DeliveryInput.OpenDisclaimerUrl(type, url))
            }
        }
}

/**
 * The whole text line is clickable. It prefixes asterisks to the text resolved from type.textId,
 * and a click passes this disclaimer's type and url to onClick.
 */
@Composable
fun DisclaimerData.Composable(onClick: (type: DisclaimerType, url: String) -> Unit) {
    Text(
        modifier = Modifier.clickable {
            onClick(type, url)
        }, text = asterisks + stringResource(id = type.textId), style = globalSecondaryColor(link(p4))
    )
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(DeliverySectionPreview::class) data: DeliverySectionData
) {
    OlxTheme {
        // The no-op input lambda means clicks in the preview do nothing.
        DeliverySection(data) {}
    }
}
