/*
 * Renders a section of money transfer options as radio buttons, with an optional error message
 * below them. State flows in through MoneyTransferSectionData and each value becomes one
 * MoneyTransferItem. A tap on an unselected option sends MoneyTransferSelected to the callback.
 * The composable keeps no selection of its own, so the caller must pass back updated state for the
 * choice to appear.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.asAnnotatedString

/**
 * Draws one option. A null translation gives an empty title and a null description.
 */
@Composable
private fun MoneyTransferItem(
    paymentMethod: MoneyTransferMethod,
    isSelected: Boolean,
    isError: Boolean,
    isDisabled: Boolean,
    onSelect: () -> Unit
) {
    val translations = paymentMethod.translations()
    OlxRadioOption(
        titleText = translations?.title().orEmpty().asAnnotatedString(),
        isError = isError,
        isSelected = isSelected,
        isDisabled = isDisabled,
        descriptionText = translations?.description()?.asAnnotatedString(),
        onSelect = onSelect
    )
}

@Composable
fun MoneyTransferSection(
    state: MoneyTransferSectionData,
    paymentSectionUpdate: (MoneyTransferSectionInput) -> Unit
) {
    // Without section info the whole section renders nothing, not even the title.
    val sectionInfo = state.sectionInfo ?: return
    InputSectionLayout(
        title = sectionInfo.title(),
        subtitle = sectionInfo.subtitle()
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Entries equal to PaymentMethod.UNKNOWN are skipped. Order follows state.data.values.
            state.data.values
                .filter { it != PaymentMethod.UNKNOWN }
                .forEach {
                    val isSelected = it == state.data.selected
                    MoneyTransferItem(
                        paymentMethod = it,
                        isSelected = isSelected,
                        isError = state.errorTextId != null,
                        isDisabled = state.disabled,
                    ) {
                        // Tapping the already selected option sends no update, which avoids a
                        // redundant selection event.
                        if (!isSelected) {
                            paymentSectionUpdate(
                                MoneyTransferSectionInput.MoneyTransferSelected(
                                    it
                                )
                            )
                        }
                    }
                }
        }
        // The message is hidden while the section is disabled, yet the options above still get
        // isError.
        if (state.errorTextId != null && !state.disabled) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = state.errorTextId),
                style = p4.copy(
                    color = tokens.text.textGlobalError
                )
            )
        }
    }
}

/**
 * Shows the section for each state from MoneyTransferPreviewParameterProvider. Its empty callback
 * means selection never changes here.
 */
@Composable
@Preview
private fun Preview(
    @PreviewParameter(MoneyTransferPreviewParameterProvider::class) state: MoneyTransferSectionData
) {
    OlxTheme {
        Surface {
            MoneyTransferSection(state) {}
        }
    }
}
