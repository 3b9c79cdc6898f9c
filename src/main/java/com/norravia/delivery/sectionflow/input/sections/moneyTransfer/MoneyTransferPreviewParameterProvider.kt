/*
 * Supplies Compose preview samples for the money transfer section. It yields eight values in
 * order: four for payment methods, then four for payout methods. Both loops walk the same error
 * and disabled pairs. So each kind is shown enabled without an error, disabled without an error,
 * enabled with the unsupported-payment error, and disabled with the required-payment error. The
 * header text for each kind comes from its private helper.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.MoneyTransferMethodInfo
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.ui.R

class MoneyTransferPreviewParameterProvider : PreviewParameterProvider<MoneyTransferSectionData> {

    private fun paymentMethod() : SectionInfo {
        return MoneyTransferMethodInfo(R.string.dlv_checkout_payment_method_title, R.string.dlv_checkout_payment_method_subtitle)
    }

    private fun payoutMethod() : SectionInfo {
        return MoneyTransferMethodInfo(R.string.dlv_confirmation_payout_method_title, R.string.dlv_confirmation_payout_method_subtitle)
    }

    override val values: Sequence<MoneyTransferSectionData>
        get() = sequence {
            // Pairs of (error text, disabled flag) previewed for each section kind
            val errorValues =
                listOf<Pair<Int?, Boolean>>(
                    null to false,
                    null to true,
                    R.string.dlv_checkout_error_payment_unsupported to false,
                    R.string.dlv_checkout_error_payment_required to true,
                )

            // Payment previews offer bank transfer and cash on receiving, and pass BANK_TRANSFER
            // as the second RadioGroupData argument.
            for ((errorTextId, disabled) in errorValues) {
                yield(MoneyTransferSectionData(data = RadioGroupData(listOf(
                    PaymentMethod.BANK_TRANSFER,
                    PaymentMethod.CASH_ON_RECEIVING), PaymentMethod.BANK_TRANSFER), disabled, errorTextId, paymentMethod()))
            }
            // Payout previews pass null as that second argument, so they differ from the payment
            // previews in that value as well as in their options.
            for ((errorTextId, disabled) in errorValues) {
                yield(MoneyTransferSectionData(data = RadioGroupData(listOf(
                    PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_CASH_IN_ENVELOPE,
                    PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_BANK_TRANSFER), null), disabled, errorTextId, payoutMethod()))
            }
        }
}
