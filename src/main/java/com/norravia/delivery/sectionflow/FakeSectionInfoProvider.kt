/*
 * Supplies fixed string resource IDs for each checkout section's title, subtitle and error text,
 * with no data source behind them. Each call builds a new info object. The private and business
 * invoice methods both delegate to invoicingChunk, so the two sections show identical text.
 */
package com.norravia.delivery.sectionflow

import com.norravia.ui.R

internal object FakeSectionInfoProvider : SectionInfoProvider {

    /**
     * The declared return type is the base SectionInfo, so callers cannot reach
     * DeliveryMethodInfo's fields without a cast.
     */
    override fun deliveryMethod(): SectionInfo {
        return DeliveryMethodInfo(
            title = R.string.dlv_checkout_delivery_method_title,
        )
    }

    override fun moneyTransferMethod(): SectionInfo {
        return MoneyTransferMethodInfo(
            title = R.string.dlv_checkout_payment_method_title,
            description = R.string.dlv_checkout_payment_method_subtitle,
        )
    }

    override fun servicePoint(): ServicePointInfo {
        return ServicePointInfo(
            title = R.string.dlv_checkout_pickup_point_title,
            chooseServicePoint = R.string.dlv_confirmation_choose_dropoff_point,
            changeServicePoint = R.string.dlv_confirmation_change_dropoff_point,
            openingHour = R.string.dlv_confirmation_dropoff_point_opening_hours,
            emptyError = R.string.dlv_confirmation_dropoff_point_section_error_required,
        )
    }

    override fun costBreakdown(): CostBreakdownInfo {
        return CostBreakdownInfo(title = R.string.dlv_checkout_price_title)
    }

    override fun prefillDecision(): PrefillDecisionInfo {
        return PrefillDecisionInfo(title = R.string.dlv_confirmation_prefill_consent_title)
    }

    override fun personalDetails(): SectionInfo {
        return PersonalDetailsInfo(
            title = R.string.dlv_checkout_recipient_details_title,
            subtitle = R.string.dlv_confirmation_personal_details_subtitle,
        )
    }

    override fun termsAndConditions(): TermsAndConditionsInfo {
        // Both constructor arguments use the same legal-summary string resource.
        return TermsAndConditionsInfo(R.string.dlv_checkout_summary_legal, R.string.dlv_checkout_summary_legal)
    }

    /**
     * Shared by both invoice methods, so editing these resources changes the private and business
     * sections together.
     */
    private fun invoicingChunk(): InvoiceInfo {
        return InvoiceInfo(
            title = R.string.dlv_checkout_invoice_title,
            subtitle = R.string.dlv_checkout_invoice_subtitle,
        )
    }

    override fun privateInvoiceMethod(): SectionInfo {
        return invoicingChunk()
    }

    override fun businessInvoiceMethod(): SectionInfo {
        return invoicingChunk()
    }
}
