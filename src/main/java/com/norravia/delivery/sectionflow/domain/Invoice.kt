/*
 * Invoice section model that builds the init input for the input screen and, when the meta toggles
 * allow it, the init input for the summary. It also tells a DecidesVisibility which section data
 * class to refresh for each view.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.Flow
import com.norravia.delivery.sectionflow.InvoiceInfo
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.InvoiceMeta
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceData
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionData
import com.norravia.delivery.sectionflow.input.sections.invoice.InvoiceSectionInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InputFieldsSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InvoiceSummaryData
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InvoiceSummaryInput
import com.norravia.ui.R

data class Invoice(
    override val id: String,
    override val state: State,
    val invoiceType: String,
    val meta: InvoiceMeta,
    val spec: List<InvoiceData>?,
    val toggleIsVisible: Boolean,
    val flow: Flow
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return InvoiceSectionInput.Init(
            state = state,
            transactionId = id,
            invoiceType = invoiceType,
            metadata = meta,
            spec = spec,
            sectionInfo = if (invoiceType == "business") {
                // Only the exact, case-sensitive string "business" selects the business method;
                // any other invoiceType, including an empty one, uses the private method.
                sectionInfoProvider.businessInvoiceMethod()
            } else {
                sectionInfoProvider.privateInvoiceMethod()
            },
            toggleIsVisible = toggleIsVisible,
            flow = flow
        )
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // A summary exists when meta's two toggle values are equal, or when invoiceType differs
        // from toggleOff. For example, with toggleOff "a" and toggleOn "b", invoiceType "a" yields
        // null and invoiceType "b" yields a summary.
        return if (meta.toggleOff == meta.toggleOn || invoiceType != meta.toggleOff) {
            // Fields come from the first InvoiceSpec entry in spec. A null spec, or one with no
            // such entry, still builds the summary input, with an empty field map.
            InvoiceSummaryInput(
                value = InputFieldsSummaryInput.Init(
                    data = spec?.firstOrNull { it is InvoiceData.InvoiceSpec }.run {
                        (this as? InvoiceData.InvoiceSpec)?.fields
                    } ?: mapOf(),
                    sectionInfo = InvoiceInfo(title = R.string.dlv_confirmation_invoice_title)
                )
            )
        } else {
            null
        }
    }

    /**
     * Input and summary visibility use different data classes, so each hook names its own.
     */
    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(InvoiceSectionData::class)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(InvoiceSummaryData::class)
    }
}
