/*
 * Renders the payout-details part of a seller confirmation input page in Compose: a bank account
 * label, an IBAN text field, a footnote and an optional error message. The internal composable
 * unpacks PayoutDetailsInputData and hands its fields to a private overload, which builds the
 * layout inside InputSectionLayout. Edits and focus gains go back to the caller through
 * updateState as PayoutDetailsInput events. The field keeps no text of its own, so what it shows
 * changes only when the caller passes in new data.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * UI tests find the label, field and footnote by these tags, so changing a value breaks those
 * lookups.
 */
internal const val TEST_TAG_PAYOUT_DETAILS_INPUT_SECTION_BANK_ACCOUNT =
    "test_tag_payout_details_input_section_bank_account"
internal const val TEST_TAG_PAYOUT_DETAILS_INPUT_SECTION_IBAN =
    "test_tag_payout_details_input_section_iban"
internal const val TEST_TAG_PAYOUT_DETAILS_INPUT_SECTION_FOOTNOTE =
    "test_tag_payout_details_input_section_footnote"


@Composable
internal fun PayoutDetailsSection(
    payoutDetailsInputData: PayoutDetailsInputData,
    updateState: (PayoutDetailsInput) -> Unit
) {

    // Passes only the data's fields on, so the layout does not depend on the
    // PayoutDetailsInputData type.
    PayoutDetailsSection(
        iban = payoutDetailsInputData.iban,
        ibanRequired = payoutDetailsInputData.ibanRequired,
        updateState = updateState,
        errorTextId = payoutDetailsInputData.errorTextId
    )

}


@Composable
private fun PayoutDetailsSection(
    iban: String?,
    ibanRequired: FieldRequirement?,
    updateState: (PayoutDetailsInput) -> Unit,
    @StringRes errorTextId: Int?
) {
    InputSectionLayout(
        title = stringResource(R.string.dlv_confirmation_payout_details_title),
        null,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The asterisk is added only when ibanRequired is exactly REQUIRED; null or any other
            // requirement keeps the plain label, so "X" becomes "X*" only in that one case.
            val label = stringResource(R.string.dlv_confirmation_payout_details_bank_account_number)
                .let { label ->
                    if (ibanRequired == FieldRequirement.REQUIRED) {
                        "$label*"
                    } else {
                        label
                    }
                }
            Text(
                text = label,
                modifier = Modifier.testTag(TEST_TAG_PAYOUT_DETAILS_INPUT_SECTION_BANK_ACCOUNT),
                style = p3.copy(color = tokens.text.textGlobalPrimary),
            )
            // A null iban shows as empty text. Each keystroke sends Update with the field's whole
            // new text, and the caller must store it and pass it back, or the typed text is lost.
            OlxTextField(
                value = iban ?: "",
                onValueChange = { updateState(PayoutDetailsInput.Update(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEST_TAG_PAYOUT_DETAILS_INPUT_SECTION_IBAN),
                onFocusChange = {
                    if (it) updateState(PayoutDetailsInput.Focused)
                }
            )
            Text(
                text = stringResource(R.string.dlv_confirmation_payout_details_footer),
                modifier = Modifier.testTag(TEST_TAG_PAYOUT_DETAILS_INPUT_SECTION_FOOTNOTE),
                style = p4.copy(color = tokens.text.textGlobalSecondary),
            )
        }
        // The error sits outside the Column, so its gap comes from this Spacer, not from the
        // Column's 8dp spacing.
        if (errorTextId != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(errorTextId),
                style = p4.copy(color = tokens.text.textGlobalError),
            )
        }
    }
}

@Preview
@Composable
private fun PayoutDetailsSectionLayoutPreview(
    @PreviewParameter(PayoutDetailsSectionPreview::class)
    data: PayoutDetailsInputData,
) {
    OlxTheme(false) {
        // The preview ignores every input event; the sample data comes from
        // PayoutDetailsSectionPreview.
        PayoutDetailsSection(data) {}
    }
}
