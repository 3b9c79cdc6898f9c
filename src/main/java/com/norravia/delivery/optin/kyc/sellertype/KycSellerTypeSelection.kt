/*
 * Renders seller-type options as a radio-style group of bordered cards, one per KycSellerTypeInfo,
 * followed by an optional red validation message. The caller owns the selection: the current
 * provider comes in through selected, and taps go out through onSelect, so nothing is remembered
 * here. A validation error tints every card red, and enabled = false dims text, borders and the
 * message through disableAware. The previews feed two sample PayU options from
 * KycSellerTypePreviewSate to show the plain, error and disabled states.
 */
package com.norravia.delivery.optin.kyc.sellertype

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.norravia.delivery.optin.kyc.R
import com.norravia.delivery.optin.kyc.serialization.PaymentServiceProvider
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold

/**
 * Cards are emitted straight into the caller's layout with no wrapping column, so the parent
 * decides how they stack.
 */
@Composable
fun KycSellerTypeSelection(
    items: List<KycSellerTypeInfo>,
    onSelect: (KycSellerTypeInfo) -> Unit,
    selected: PaymentServiceProvider?,
    validationError: String? = null,
    enabled: Boolean = true,
) {
    val hasError = validationError != null
    items.forEach { info ->
        val isSelected = selected != null && info.serviceProvider == selected
        // The error check comes first, so a selected card turns red while an error is shown. It
        // still gets the 2dp border and blue text, because those depend only on isSelected.
        val borderColor = when {
            hasError -> LocalOlxColors.current.olxRedPrimary
            isSelected -> LocalOlxColors.current.olxBluePrimary
            else -> LocalOlxColors.current.olxGrey3Opaque
        }.disableAware(enabled)

        // The red tint is fixed at 20% alpha and is not passed through disableAware. A disabled
        // card in error keeps the same background strength as an enabled one.
        val backgroundColor = if (hasError) {
            LocalOlxColors.current.olxRedTintLight.copy(alpha = 0.2f)
        } else {
            Color.Transparent
        }

        // Modifier order matters here. Clip comes before background, so the fill gets rounded
        // corners. The top padding sits outside the border, and the vertical padding sits inside
        // it. The test tag is the resolved title string. The selectable makes the whole card one
        // radio target, and it ignores taps when enabled is false.
        Surface(
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(backgroundColor)
                .fillMaxWidth()
                .border(
                    if (isSelected) 2.dp else 1.dp,
                    borderColor,
                    RoundedCornerShape(4.dp)
                )
                .padding(vertical = 16.dp)
                .testTag(stringResource(info.name))
                .selectable(isSelected, enabled, Role.RadioButton) { onSelect(info) },
            color = Color.Transparent
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No click callback is passed here, so clicks are handled by the card's
                // selectable.
                OlxRadioButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    selected = isSelected,
                    enabled = enabled,
                )
                Column {
                    Text(
                        text = stringResource(info.name),
                        color = (if (isSelected) LocalOlxColors.current.olxBluePrimary else LocalOlxColors.current.olxCharcoal)
                            .disableAware(enabled),
                        style = P3.bold()
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        text = stringResource(info.description),
                        color = (if (isSelected) LocalOlxColors.current.olxBluePrimary else LocalOlxColors.current.olxGrey5)
                            .disableAware(enabled),
                        style = P3
                    )
                }
            }
        }
    }

    // The message appears once, below all the cards. When the control is disabled it is dimmed to
    // 40% alpha like the other colors.
    if (validationError != null) {
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = validationError,
            style = P4.copy(color = LocalOlxColors.current.olxRedPrimary.disableAware(enabled)),
        )
    }
}

// Dims the color when the control is disabled.
private fun Color.disableAware(enabled: Boolean) = if (enabled) this else this.copy(alpha = 0.4f)

/**
 * Supplies two sample options, PayU Private and Business, each with title and subtitle resources.
 * The previews turn them into a list.
 */
internal class KycSellerTypePreviewSate : CollectionPreviewParameterProvider<KycSellerTypeInfo>(
    collection = listOf(
        KycSellerTypeInfo(
            serviceProvider = PaymentServiceProvider.PayU.Private,
            name = com.norravia.ui.R.string.dlv_kyc_payu_radio_label_private_title,
            description = com.norravia.ui.R.string.dlv_kyc_payu_radio_label_private_subtitle,
        ),
        KycSellerTypeInfo(
            serviceProvider = PaymentServiceProvider.PayU.Business,
            name = com.norravia.ui.R.string.dlv_kyc_payu_radio_label_business_title,
            description = com.norravia.ui.R.string.dlv_kyc_payu_radio_label_business_subtitle,
        )
    )
)

@Composable
@Preview("Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview("Dark mode", uiMode = UI_MODE_NIGHT_YES)
private fun previewForm() {
    // Shows the plain state: no selection and no error, so every card has the grey 1dp border.
    OlxTheme {
        KycSellerTypeSelection(
            items = KycSellerTypePreviewSate().values.toList(),
            selected = null,
            onSelect = {}
        )
    }
}

@Composable
@Preview("Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview("Dark mode", uiMode = UI_MODE_NIGHT_YES)
private fun previewError() {
    // Private is selected while an error is shown. This shows its border red but 2dp wide, with
    // blue text.
    OlxTheme {
        KycSellerTypeSelection(
            items = KycSellerTypePreviewSate().values.toList(),
            selected = PaymentServiceProvider.PayU.Private,
            validationError = "Please select seller type",
            onSelect = {}
        )
    }
}

@Composable
@Preview("Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview("Dark mode", uiMode = UI_MODE_NIGHT_YES)
private fun previewDisabled() {
    // Shows the same error state disabled. For example, a fully opaque red or blue drops to alpha
    // 0.4, while the 20% background tint stays the same.
    OlxTheme {
        KycSellerTypeSelection(
            items = KycSellerTypePreviewSate().values.toList(),
            selected = PaymentServiceProvider.PayU.Private,
            validationError = "Please select seller type",
            enabled = false,
            onSelect = {}
        )
    }
}
