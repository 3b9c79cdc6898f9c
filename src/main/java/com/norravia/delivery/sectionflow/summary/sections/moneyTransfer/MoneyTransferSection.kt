/*
 * Renders the money-transfer part of the summary screen. The public layout draws nothing unless a
 * section info and a selected method are both present. It then hands off to a private composable
 * that shows the method's translated title inside SummarySectionLayout. Editing is offered by
 * sending MoneyTransferSectionInput.Edit back through the input callback. A preview renders it in
 * light and dark modes.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.MoneyTransferMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.translations
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P3

@Composable
internal fun MoneyTransferSectionLayout(
    data: MoneyTransferSectionData,
    input: (SectionInput) -> Unit,
) {
    // The is-check also rules out null and smart-casts sectionInfo, so title() can be called; if
    // either check fails, the section renders nothing.
    if (data.sectionInfo is SectionInfo && data.moneyTransferMethod != null) {
        MoneyTransferSummary(
            method = data.moneyTransferMethod,
            readOnly = data.readOnly,
            title = data.sectionInfo.title(),
            input = input
        )
    }
}

@Composable
private fun MoneyTransferSummary(
    method: MoneyTransferMethod,
    readOnly: Boolean,
    title: String,
    input: (SectionInput) -> Unit,
) {
    // No edit action in read-only mode
    val onPaymentMethodEditClick = remember {
        { input(MoneyTransferSectionInput.Edit) }
    }.takeIf { !readOnly }
    // A method with no translations, or a translation with no title, shows an empty line instead
    // of failing.
    val paymentMethodName = method.translations()?.title().orEmpty()

    // In read-only mode the edit callback passed here is null, because takeIf drops the remembered
    // lambda.
    SummarySectionLayout(title, onPaymentMethodEditClick) {
        Text(
            text = paymentMethodName,
            style = brandPrimaryColor(P3),
            modifier = Modifier.baseSummaryLine()
        )
    }
}

@Composable
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PaymentMethodPreview() {
    OlxTheme {
        // The preview uses a fixed bank-transfer method with readOnly false, so a non-null edit
        // callback is passed.
        SummarySectionLayout("", null) {
            MoneyTransferSummary(
                method = PaymentMethod.BANK_TRANSFER,
                readOnly = false,
                title = "Payment Method",
                input = {}
            )
        }
    }
}
