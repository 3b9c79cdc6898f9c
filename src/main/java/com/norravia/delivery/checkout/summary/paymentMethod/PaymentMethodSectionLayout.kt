/*
 * Renders the checkout summary row for the chosen payment method and sends edit taps back as
 * section input. PaymentMethodSectionLayout draws nothing when the data has no payment method.
 * Otherwise PaymentMethodSummary builds a titled summary section with one line that shows the
 * method's title in the brand primary text style. The edit action is left out when the data is
 * read-only; when it is shown, it sends PaymentSummaryInput.Edit through the input callback.
 */
package com.norravia.delivery.checkout.summary.paymentMethod

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.input.sections.payment.paymentMethodTitle
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Shows the section in light and dark mode with an UNKNOWN method and an input callback that does
 * nothing, so tapping edit has no effect here.
 */
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PaymentMethodPreview() {
    OlxTheme {
        PaymentMethodSectionLayout(
            data = PaymentMethodData(PaymentMethod.UNKNOWN),
            input = { },
        )
    }
}

@Composable
fun PaymentMethodSectionLayout(
    data: PaymentMethodData,
    input: (SectionInput) -> Unit,
) {
    // A null payment method skips the whole section, including its title, not just the text line.
    data.paymentMethod?.let {
        PaymentMethodSummary(
            method = it,
            readOnly = data.readOnly,
            input = input,
        )
    }
}

@Composable
private fun PaymentMethodSummary(
    method: PaymentMethod,
    readOnly: Boolean,
    input: (SectionInput) -> Unit,
) {
    // remember keeps one lambda instance across recompositions, so SummarySectionLayout gets the
    // same onEditClick each time.
    val onPaymentMethodEditClick = remember { { input(PaymentSummaryInput.Edit) } }
    val paymentMethodName = method.paymentMethodTitle()
    SummarySectionLayout(
        title = stringResource(id = R.string.dlv_checkout_payment_method_title),
        onEditClick = if (readOnly) null else onPaymentMethodEditClick,
    ) {
        Text(
            modifier = Modifier.baseSummaryLine(),
            text = paymentMethodName,
            style = p3.brandPrimaryColor(),
        )
    }
}
