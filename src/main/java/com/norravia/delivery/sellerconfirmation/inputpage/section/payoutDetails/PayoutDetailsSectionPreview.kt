/*
 * Supplies sample payout states for Compose previews. The same IBAN is shown as required, as
 * optional, and as required with the field-required error, so each look can be rendered without a
 * ViewModel.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement
import com.norravia.ui.R

/**
 * values is a getter, so each read builds a new sequence.
 */
internal class PayoutDetailsSectionPreview : PreviewParameterProvider<PayoutDetailsInputData> {
    override val values: Sequence<PayoutDetailsInputData>
        get() = sequenceOf(
            PayoutDetailsInputData(
                iban = "RO  48-1234-1234-1234-1234-1234",
                ibanRequired = FieldRequirement.REQUIRED
            ),
            PayoutDetailsInputData(
                iban = "RO  48-1234-1234-1234-1234-1234",
                ibanRequired = FieldRequirement.NOT_REQUIRED
            ),
            PayoutDetailsInputData(
                iban = "RO  48-1234-1234-1234-1234-1234",
                ibanRequired = FieldRequirement.REQUIRED,
                errorTextId = R.string.dlv_checkout_error_field_required
            )
        )

}
