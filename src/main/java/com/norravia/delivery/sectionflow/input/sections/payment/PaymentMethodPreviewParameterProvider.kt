/*
 * Builds eight Compose preview samples of the payment section by pairing four error/disabled
 * combinations with two radio-group setups. The first four preselect bank transfer from bank
 * transfer and cash on receiving. The last four offer cash on pickup and cash on receiving with no
 * selection, so the previews also show the empty-selection state.
 */
package com.norravia.delivery.sectionflow.input.sections.payment

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.data.RadioGroupData
import com.norravia.ui.R

internal class PaymentMethodPreviewParameterProvider :
    PreviewParameterProvider<PaymentSectionData> {
    override val values: Sequence<PaymentSectionData>
        get() = sequence {
            // Each pair is (optional error string resource, disabled flag). A null first element
            // leaves errorTextId unset, so the list covers no error and each error text, both
            // enabled and disabled.
            val previewConfig = listOf<Pair<Int?, Boolean>>(
                null to false,
                null to true,
                R.string.dlv_checkout_error_payment_unsupported to false,
                R.string.dlv_checkout_error_payment_required to true
            )

            previewConfig.forEach { (errorTextId, disabled) ->
                yield(
                    PaymentSectionData(
                        data = RadioGroupData(
                            items = listOf(PaymentMethod.BANK_TRANSFER, PaymentMethod.CASH_ON_RECEIVING),
                            selectedItem = PaymentMethod.BANK_TRANSFER
                        ),
                        disabled = disabled,
                        errorTextId = errorTextId
                    )
                )
            }

            // Reuses the same four combinations, so each error/disabled case is shown with and
            // without a preselected method.
            previewConfig.forEach { (errorTextId, disabled) ->
                yield(
                    PaymentSectionData(
                        data = RadioGroupData(
                            items = listOf(
                                PaymentMethod.CASH_ON_PICKUP,
                                PaymentMethod.CASH_ON_RECEIVING
                            ),
                            selectedItem = null
                        ),
                        disabled = disabled,
                        errorTextId = errorTextId
                    )
                )
            }
        }
}
