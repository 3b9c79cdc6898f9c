/*
 * Renders the payment-method block of the seller confirmation summary, and draws nothing while no
 * method is known. The public entry checks for null and hands a non-null method to a private body.
 * That body shows the method's title under a fixed heading, with an optional edit action that
 * sends PaymentSummary.Edit through the input callback. A preview renders cash on delivery with
 * editing enabled, in light and dark modes.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.input.sections.payment.paymentMethodTitle
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Preview("Light Mode", showBackground = true)
@Preview("Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PaymentMethodPreview() {
    OlxTheme {
        PaymentMethodSectionLayout(
            paymentMethod = PaymentMethod.CASH_ON_DELIVERY,
            input = {},
            showEditButton = true
        )
    }
}

@Composable
fun PaymentMethodSectionLayout(
    paymentMethod: PaymentMethod?,
    input: (SectionInput) -> Unit,
    showEditButton: Boolean
) {
    if (paymentMethod != null) {
        PaymentMethodSummary(paymentMethod = paymentMethod, input = input, showEditButton = showEditButton)
    }
}

@Composable
private fun PaymentMethodSummary(
    paymentMethod: PaymentMethod,
    input: (SectionInput) -> Unit,
    showEditButton: Boolean
) {

    // Remembered with no keys, so the same lambda instance is kept across recompositions and
    // passed to the layout each time instead of a fresh one.
    val onPaymentMethodEditClick: () -> Unit = remember {
        {
            input(PaymentSummary.Edit)
        }
    }

    val paymentMethodName = paymentMethodTitle(paymentMethod)

    // Passing null in place of the handler is how the edit action is left out when showEditButton
    // is false.
    SummarySectionLayout(
        stringResource(R.string.dlv_checkout_payment_method_title),
        if (showEditButton) onPaymentMethodEditClick else null
    ) {
        Text(
            text = paymentMethodName,
            modifier = Modifier.baseSummaryLine(),
            style = p3.brandPrimaryColor()
        )
    }
}
