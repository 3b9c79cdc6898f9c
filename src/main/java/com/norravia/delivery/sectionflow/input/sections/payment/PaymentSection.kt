/*
 * Renders the checkout payment-method picker. Each known method in the section state becomes a
 * radio option, and tapping an unselected option sends a PaymentSelected input through the
 * callback. Every option is styled as an error whenever an error text id is present, but the
 * message text appears only while the section is enabled. A preview shows the section inside the
 * theme, using sample states from a parameter provider.
 */
package com.norravia.delivery.sectionflow.input.sections.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R

@Composable
fun PaymentSection(
    state: PaymentSectionData,
    paymentSectionUpdate: (PaymentSectionInput) -> Unit
) {
    InputSectionLayout(
        title = stringResource(R.string.dlv_checkout_payment_method_title),
        subtitle = stringResource(R.string.dlv_checkout_payment_method_subtitle)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start
        ) {
            // UNKNOWN is filtered out so it never gets an option; the remaining methods keep the
            // order of state.data.values.
            state.data.values.filter { it != PaymentMethod.UNKNOWN }.forEach { method ->
                val isSelected = method == state.data.selected
                PaymentMethodItem(
                    method = method,
                    isSelected = isSelected,
                    isError = state.errorTextId != null,
                    isDisabled = state.disabled,
                ) {
                    // Tapping the method that is already selected sends nothing, so the caller
                    // only receives actual changes of selection.
                    if (!isSelected) {
                        paymentSectionUpdate(PaymentSectionInput.PaymentSelected(method))
                    }
                }
            }
        }
        // When the section is disabled, the message is hidden, yet the options above still receive
        // isError from the same errorTextId check.
        if (state.errorTextId != null && !state.disabled) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(state.errorTextId),
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }
    }
}

/**
 * Only BANK_TRANSFER gets a description; any other method yields null, so its radio option has no
 * description line.
 */
@Composable
private fun paymentMethodDescription(method: PaymentMethod) =
    when (method) {
        PaymentMethod.BANK_TRANSFER -> stringResource(R.string.dlv_checkout_payment_payu)
        else -> null
    }

@Preview
@Composable
private fun Preview(
    @PreviewParameter(PaymentMethodPreviewParameterProvider::class) data: PaymentSectionData
) {
    OlxTheme {
        Surface {
            PaymentSection(state = data, paymentSectionUpdate = {})
        }
    }
}

@Composable
private fun PaymentMethodItem(
    method: PaymentMethod,
    isSelected: Boolean,
    isError: Boolean,
    isDisabled: Boolean,
    onSelect: () -> Unit
) {
    // onSelect goes straight to the click handler; the check that skips re-selecting happens in
    // PaymentSection.
    OlxRadioOption(
        text = paymentMethodTitle(method).asAnnotatedString(),
        isError = isError,
        isSelected = isSelected,
        isDisabled = isDisabled,
        description = paymentMethodDescription(method)?.asAnnotatedString(),
        onClick = onSelect
    )
}
