/*
 * Acts as a stateless singleton SectionInfoProvider that hands each checkout input section a fixed
 * set of string resource ids for its title and related text. Every method builds a new info object
 * on each call and reads no input or state. The business and private invoice methods share one
 * builder, so both return the same invoice title and subtitle.
 */
package com.norravia.delivery.checkout.inputpage.section

import com.norravia.delivery.sectionflow.CostBreakdownInfo
import com.norravia.delivery.sectionflow.DeliveryMethodInfo
import com.norravia.delivery.sectionflow.InvoiceInfo
import com.norravia.delivery.sectionflow.MoneyTransferMethodInfo
import com.norravia.delivery.sectionflow.PersonalDetailsInfo
import com.norravia.delivery.sectionflow.PrefillDecisionInfo
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.ServicePointInfo
import com.norravia.delivery.sectionflow.TermsAndConditionsInfo
import com.norravia.ui.R

object CheckoutInputSectionInfoProviderImpl : SectionInfoProvider {
    /**
     * Returns the same content as privateInvoiceMethod, so changing invoicingChunk changes both
     * sections.
     */
    override fun businessInvoiceMethod(): SectionInfo = invoicingChunk()

    override fun costBreakdown(): CostBreakdownInfo =
        CostBreakdownInfo(title = R.string.dlv_checkout_price_title)

    override fun deliveryMethod(): SectionInfo =
        DeliveryMethodInfo(
            title = R.string.dlv_checkout_delivery_method_title,
            subtitle = R.string.dlv_checkout_delivery_method_description
        )

    override fun moneyTransferMethod(): SectionInfo =
        MoneyTransferMethodInfo(
            title = R.string.dlv_checkout_payment_method_title,
            description = R.string.dlv_checkout_payment_method_subtitle
        )

    override fun personalDetails(): SectionInfo =
        PersonalDetailsInfo(
            title = R.string.dlv_checkout_recipient_details_title,
            subtitle = R.string.dlv_checkout_recipient_details_subtitle
        )

    override fun prefillDecision(): PrefillDecisionInfo =
        PrefillDecisionInfo(title = R.string.dlv_checkout_prefill_consent_title)

    override fun privateInvoiceMethod(): SectionInfo = invoicingChunk()

    /**
     * Besides the title, this carries the labels for choosing and changing a point, the error text
     * used when none is selected, and the opening-hours text.
     */
    override fun servicePoint(): ServicePointInfo =
        ServicePointInfo(
            title = R.string.dlv_checkout_pickup_point_title,
            chooseServicePoint = R.string.dlv_checkout_choose_pickup_point,
            changeServicePoint = R.string.dlv_checkout_change_pickup_point,
            emptyError = R.string.dlv_checkout_pickup_point_section_error_required,
            openingHour = R.string.dlv_checkout_pickup_point_opening_hours
        )

    /**
     * Title and subtitle deliberately point to the same legal resource.
     */
    override fun termsAndConditions(): TermsAndConditionsInfo =
        TermsAndConditionsInfo(
            title = R.string.dlv_checkout_summary_legal,
            subtitle = R.string.dlv_checkout_summary_legal
        )

    /**
     * This is the single source for both invoice sections.
     */
    private fun invoicingChunk() =
        InvoiceInfo(
            title = R.string.dlv_checkout_invoice_title,
            subtitle = R.string.dlv_checkout_invoice_subtitle
        )
}
