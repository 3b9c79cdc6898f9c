/*
 * Supplies four invoice section samples for Compose previews. The first is a checkout with the
 * toggle hidden and no fields. The second is a seller confirmation offering only the business
 * type. The last two are checkouts with the toggle shown that differ in which field types they
 * leave out. Every sample has invoiceRequired false, and each included field is optional and
 * enabled.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.norravia.delivery.sectionflow.Flow
import com.norravia.delivery.sectionflow.InvoiceInfo
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.ui.R

class InvoiceParameters : PreviewParameterProvider<InvoiceSectionData> {

    /**
     * Title and subtitle resource ids shared by the first, third and fourth samples.
     */
    private fun checkoutInvoiceSectionInfo(): InvoiceInfo = InvoiceInfo(
        title = R.string.dlv_checkout_invoice_title,
        subtitle = R.string.dlv_checkout_invoice_subtitle,

        )

    /**
     * Seller confirmation texts, used only by the second sample.
     */
    private fun sellerInvoiceSectionInfo(): InvoiceInfo = InvoiceInfo(
        title = R.string.dlv_confirmation_invoice_business_seller_title,
        subtitle = R.string.dlv_confirmation_invoice_business_seller_subtitle,
    )

    /**
     * A getter rather than a stored value, so each access builds a new sequence with new
     * InvoiceSectionData objects.
     */
    override val values: Sequence<InvoiceSectionData>
        get() = sequenceOf(
            InvoiceSectionData(
                flow = Flow.Checkout,
                toggleIsVisible = false,
                invoiceRequired = false,
                invoiceType = RadioGroupData(
                    values = listOf("note", "business", "private"),
                    selected = "private"
                ),
                fields = emptyMap(),
                sectionInfo = checkoutInvoiceSectionInfo()
            ),

            InvoiceSectionData(
                flow = Flow.SellerConfirmation,
                toggleIsVisible = true,
                invoiceRequired = false,
                invoiceType = RadioGroupData(
                    values = listOf("business"),
                    selected = "business"
                ),
                fields = InputFieldType.entries.filterNot {
                    // Keeps every InputFieldType entry except COMPANY and TAX_ID, each mapped to
                    // an optional enabled state. Entries added to the enum appear here without
                    // changes.
                    it == InputFieldType.COMPANY || it == InputFieldType.TAX_ID
                }.associateWith { InputFieldState(required = false, enabled = true) },
                sectionInfo = sellerInvoiceSectionInfo()
            ),

            InvoiceSectionData(
                flow = Flow.Checkout,
                toggleIsVisible = true,
                invoiceRequired = false,
                invoiceType = RadioGroupData(
                    values = listOf("note", "business", "private"),
                    selected = "private"
                ),
                fields = InputFieldType.entries.filterNot {
                    // Same filter as the seller sample, shown under the checkout flow with the
                    // three checkout invoice types.
                    it == InputFieldType.COMPANY || it == InputFieldType.TAX_ID
                }.associateWith { InputFieldState(required = false, enabled = true) },
                sectionInfo = checkoutInvoiceSectionInfo()
            ),

            InvoiceSectionData(
                flow = Flow.Checkout,
                toggleIsVisible = true,
                invoiceRequired = false,
                invoiceType = RadioGroupData(
                    values = listOf("note", "business", "private"),
                    selected = "private"
                ),
                fields = InputFieldType.entries.filterNot {
                    // Drops FIRSTNAME and LASTNAME instead, so COMPANY and TAX_ID are kept and
                    // this preview shows the other set of fields.
                    it == InputFieldType.FIRSTNAME || it == InputFieldType.LASTNAME
                }.associateWith { InputFieldState(required = false, enabled = true) },
                sectionInfo = checkoutInvoiceSectionInfo()
            )
        )
}
