/*
 * Renders the checkout delivery-method section as one radio option per operator in
 * sectionData.data.values, each showing an icon, a description picked from the operator's info
 * key, and a cost block on the trailing side. Selecting an option or tapping a disclaimer does not
 * change anything here; it only sends a DeliveryInput through the input callback. The caller
 * therefore owns the selected operator and the error flag, and must pass new DeliverySectionData
 * to update the screen. Below the options come a required-field error when hasError is set, then
 * the cost disclaimers of all operators.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.delivery.checkout.Composable
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.api.models.response.CostType
import com.norravia.delivery.sectionflow.data.CostDetails
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R

@Composable
fun DeliverySection(
    sectionData: DeliverySectionData,
    input: (SectionInput) -> Unit,
) {
    InputSectionLayout(
        title = stringResource(id = R.string.dlv_checkout_delivery_method_title),
        description = stringResource(id = R.string.dlv_checkout_delivery_method_description),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // An operator shows as checked only when it equals data.selected, and hasError goes to
            // every row, so all options show the error state together.
            sectionData.data.values.forEach { operator ->
                OlxRadioOption(
                    title = operator.name.asAnnotatedString(),
                    hasError = sectionData.hasError,
                    isSelected = operator == sectionData.data.selected,
                    onSelected = {
                        input(DeliveryInput.OperatorSelected(operator))
                    },
                    description = getDescription(operator.info).asAnnotatedString(),
                    leadingContent = { _, modifier ->
                        Box(
                            modifier = modifier.size(24.dp),
                        ) {
                            // Coil shows the no-image drawable as the placeholder while the icon
                            // loads, and as the fallback when iconUrl is null.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(operator.iconUrl)
                                    .placeholder(R.drawable.olx_ic_x_noimg)
                                    .fallback(R.drawable.olx_ic_x_noimg)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    },
                    trailingContent = { _, modifier ->
                        AdditionalDetails(operator.cost, modifier)
                    }
                )
            }
        }
        // The error message belongs to the whole section, so it sits once below the full list
        // rather than under a single row.
        if (sectionData.hasError) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.dlv_checkout_delivery_section_error_required),
                style = p4.copy(tokens.text.textGlobalError),
            )
        }
        // Only the first disclaimer gets a spacer above it
        sectionData.data.values
            .mapNotNull { it.cost.disclaimer }
            .forEachIndexed { index, item ->
                if (index == 0) {
                    Spacer(Modifier.height(24.dp))
                }
                // Tapping a disclaimer reports its url as a TermsAndConditions input; operators
                // without a disclaimer are dropped by mapNotNull, so when none has one, not even
                // the spacer is drawn.
                Composable(item) {
                    input(DeliveryInput.TermsAndConditions(item.url))
                }
            }
    }
}

@Composable
private fun AdditionalDetails(
    details: CostDetails,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Builds the price label with the space appended unconditionally, e.g. with a "From"
            // string and price "9.99", a FROM cost gives "from 9.99" and any other type gives "
            // 9.99".
            val sb = StringBuilder()
            if (details.type == CostType.FROM) {
                sb.append(stringResource(id = R.string.from).lowercase())
            }
            sb.append(" ").append(details.price)
            Text(
                text = sb.toString(),
                style = bold(p3).brandPrimaryColor(),
            )
            // A previous price, when present, is shown struck through in the disabled colour 5dp
            // to the right of the current price.
            details.previousPrice?.let {
                Spacer(Modifier.width(5.dp))
                Text(
                    text = it,
                    style = p3.copy(
                        color = tokens.text.textGlobalDisabled,
                        textDecoration = TextDecoration.LineThrough,
                    ),
                )
            }
        }
        // The note is drawn only when non-null, 12dp below the price row.
        details.note?.let {
            Spacer(Modifier.height(12.dp))
            Composable(it)
        }
    }
}

@Composable
private fun getDescription(key: String): String {
    // Maps the operator info key to a description by exact, case-sensitive match; any other key
    // yields an empty string, leaving the row's description blank.
    return when (key) {
        "INPOST" -> stringResource(R.string.dlv_checkout_delivery_method_operator_desc_inpost)
        "RUCH" -> stringResource(R.string.dlv_checkout_delivery_method_operator_desc_ruch)
        "POCZTA" -> stringResource(R.string.dlv_checkout_delivery_method_operator_desc_poczta)
        "FAN_COURIER" -> stringResource(R.string.dlv_checkout_door_to_door_delivery_description)
        "POSTA_ROMANA" -> stringResource(R.string.dlv_checkout_delivery_to_post_office_description)
        else -> ""
    }
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(DeliverySectionPreview::class)
    data: DeliverySectionData,
) {
    OlxTheme {
        // The no-op input callback means taps in the preview send nothing and change nothing.
        DeliverySection(
            sectionData = data,
            input = {},
        )
    }
}
