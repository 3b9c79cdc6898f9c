/*
 * Supplies the seller-confirmation input page with the string resources for each section's texts,
 * implementing SectionInfoProvider as a stateless singleton. Each method builds a new info object
 * on every call, so callers get fresh instances with identical content. Business and private
 * invoice methods share InvoiceInfo and differ only in their seller-type strings, while the
 * service point entry carries extra texts for choosing, changing, a required-field error and
 * opening hours.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section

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

object SellerConfirmationInputSectionInfoProviderImpl: SectionInfoProvider {
    override fun businessInvoiceMethod(): SectionInfo = InvoiceInfo(
        title = R.string.dlv_confirmation_invoice_business_seller_title,
        subtitle = R.string.dlv_confirmation_invoice_business_seller_subtitle
    )

    override fun costBreakdown(): CostBreakdownInfo = CostBreakdownInfo(
        title = R.string.dlv_confirmation_costbreakdown_title
    )

    override fun deliveryMethod(): SectionInfo = DeliveryMethodInfo(
        title = R.string.dlv_confirmation_delivery_method_title,
        subtitle = R.string.dlv_confirmation_delivery_method_subtitle
    )

    /**
     * Payout text goes into MoneyTransferMethodInfo's description parameter, not a subtitle.
     */
    override fun moneyTransferMethod(): SectionInfo = MoneyTransferMethodInfo(
        title = R.string.dlv_confirmation_payout_method_title,
        description = R.string.dlv_confirmation_payout_method_subtitle
    )

    override fun personalDetails(): SectionInfo = PersonalDetailsInfo(
        title = R.string.dlv_confirmation_personal_details_title,
        subtitle = R.string.dlv_confirmation_personal_details_subtitle
    )

    /**
     * Like cost breakdown, prefill consent takes only a title and returns its concrete class
     * instead of SectionInfo.
     */
    override fun prefillDecision(): PrefillDecisionInfo = PrefillDecisionInfo(
        title = R.string.dlv_confirmation_prefill_consent_title
    )

    override fun privateInvoiceMethod(): SectionInfo = InvoiceInfo(
        title = R.string.dlv_confirmation_invoice_private_seller_title,
        subtitle = R.string.dlv_confirmation_invoice_private_seller_subtitle
    )

    /**
     * Inferred return type is ServicePointInfo, so code using this object directly sees the extra
     * fields.
     */
    override fun servicePoint() = ServicePointInfo(
        title = R.string.dlv_confirmation_dropoff_point_title,
        chooseServicePoint = R.string.dlv_confirmation_choose_dropoff_point,
        changeServicePoint = R.string.dlv_confirmation_change_dropoff_point,
        emptyError = R.string.dlv_confirmation_dropoff_point_section_error_required,
        openingHour = R.string.dlv_confirmation_dropoff_point_opening_hours
    )

    /**
     * Both texts come from the seller summary legal strings rather than the dlv_confirmation set.
     */
    override fun termsAndConditions() = TermsAndConditionsInfo(
        title = R.string.dlv_seller_confirmation_summary_legal,
        subtitle = R.string.dlv_seller_confirmation_summary_legal_inpost
    )
}
