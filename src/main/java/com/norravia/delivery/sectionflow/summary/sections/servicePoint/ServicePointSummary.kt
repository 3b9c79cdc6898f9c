/*
 * Inputs for the service point summary section: Init carries a possibly null service point with
 * its section info, and Edit asks to reopen selection.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput

sealed class ServicePointSummary : SummarySectionInput {
    data class Init(
        val data: ServicePoint?,
        val sectionInfo: SectionInfo,
    ) : ServicePointSummary()

    data object Edit : ServicePointSummary()

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        /**
         * Only the first matching view model in the list receives the input; if there is none, the
         * input is silently dropped.
         */
        vms.filterIsInstance<ServicePointSummaryViewModel>().firstOrNull()?.updateState(this)
    }
}
