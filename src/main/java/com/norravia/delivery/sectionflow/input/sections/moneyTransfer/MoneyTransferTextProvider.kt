/*
 * Maps a money-transfer method to the string resources that label it. Payment methods and payout
 * methods each have their own table, and the extension picks the table by runtime type. A null
 * field means this mapping gives no title or description for that case.
 */
package com.norravia.delivery.sectionflow.input.sections.moneyTransfer

import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.ui.R

/**
 * Cash on receiving gets a title only, and bank transfer also gets a description; UNKNOWN yields
 * an object with both resources null rather than a null result.
 */
fun paymentMethod(paymentMethod: PaymentMethod): MoneyTransferMethodTranslations =
    when (paymentMethod) {
        PaymentMethod.CASH_ON_RECEIVING -> MoneyTransferMethodTranslations(
            titleRes = R.string.dlv_checkout_payment_cash_on_delivery_title,
            descriptionRes = null
        )

        PaymentMethod.BANK_TRANSFER -> MoneyTransferMethodTranslations(
            titleRes = R.string.dlv_checkout_payment_bank_transfer_title,
            descriptionRes = R.string.dlv_checkout_payment_payu
        )

        PaymentMethod.UNKNOWN -> MoneyTransferMethodTranslations(null, null)
    }

fun payoutMethod(payoutMethod: PayoutMethod): MoneyTransferMethodTranslations =
    when (payoutMethod) {
        // All four carrier bank-transfer payouts share one title and subtitle; because the when is
        // exhaustive over the enum, a new constant will not compile until it gets a branch.
        PayoutMethod.INPOST_BANK_TRANSFER_BANK_TRANSFER,
        PayoutMethod.POCZTA_BANK_TRANSFER_BANK_TRANSFER,
        PayoutMethod.RUCH_BANK_TRANSFER_BANK_TRANSFER,
        PayoutMethod.DPD_D2D_BANK_TRANSFER_BANK_TRANSFER -> MoneyTransferMethodTranslations(
            titleRes = R.string.dlv_confirmation_payout_bank_transfer_title,
            descriptionRes = R.string.dlv_confirmation_payout_bank_transfer_mkp_subtitle
        )

        // Uses the same title as the grouped bank-transfer payouts but gives no subtitle.
        PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_BANK_TRANSFER -> MoneyTransferMethodTranslations(
            titleRes = R.string.dlv_confirmation_payout_bank_transfer_title,
            descriptionRes = null
        )

        PayoutMethod.FAN_COURIER_CASH_ON_RECEIVING_CASH_IN_ENVELOPE -> MoneyTransferMethodTranslations(
            titleRes = R.string.dlv_confirmation_payout_money_in_envelope_title,
            descriptionRes = null
        )

        PayoutMethod.POSTA_ROMANA_CASH_ON_RECEIVING_CASH_IN_ENVELOPE -> MoneyTransferMethodTranslations(
            titleRes = R.string.dlv_confirmation_payout_postal_order_title,
            descriptionRes = null
        )

        PayoutMethod.UNKNOWN -> MoneyTransferMethodTranslations(null, null)
    }

/**
 * Returns null for any MoneyTransferMethod that is neither a PaymentMethod nor a PayoutMethod,
 * unlike the UNKNOWN constants, which return a non-null object with null resources.
 */
fun MoneyTransferMethod.translations(): MoneyTransferMethodTranslations? {
    return when (this) {
        is PaymentMethod -> paymentMethod(this)
        is PayoutMethod -> payoutMethod(this)
        else -> null
    }
}
