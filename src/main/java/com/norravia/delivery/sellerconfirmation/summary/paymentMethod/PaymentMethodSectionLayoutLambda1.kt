/*
 * Renders a design-time preview of PaymentMethodSectionLayout for cash on receiving, with the edit
 * button shown.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod

@Preview
@Composable
private fun PaymentMethodSectionLayoutLambda1() {
    // updateState does nothing here, so input in the preview changes nothing.
    PaymentMethodSectionLayout(
        paymentMethod = PaymentMethod.CASH_ON_RECEIVING,
        updateState = {},
        shouldShowEditButton = true,
    )
}
