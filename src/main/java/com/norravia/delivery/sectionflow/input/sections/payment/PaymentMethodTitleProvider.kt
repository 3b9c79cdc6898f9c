/*
 * Turns a PaymentMethod into its localized checkout title; both cash variants share the
 * cash-on-delivery string.
 */
package com.norravia.delivery.sectionflow.input.sections.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.ui.R

/**
 * Any other method maps to null, which skips stringResource, and orEmpty turns it into an empty
 * string, so callers always get a String.
 */
@Composable
fun paymentMethodTitle(paymentMethod: PaymentMethod): String = when (paymentMethod) {
    PaymentMethod.CASH_ON_RECEIVING, PaymentMethod.CASH_ON_PICKUP -> {
        R.string.dlv_checkout_payment_cash_on_delivery_title
    }
    PaymentMethod.BANK_TRANSFER -> R.string.dlv_checkout_payment_bank_transfer_title
    else -> null
}?.let { stringResource(id = it) }.orEmpty()
