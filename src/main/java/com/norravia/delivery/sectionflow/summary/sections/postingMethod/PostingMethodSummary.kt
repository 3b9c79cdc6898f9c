/*
 * Inputs for the posting-method summary section: Init carries a label and Edit carries none. Each
 * input routes itself to the matching view model in the list it is given.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodLabel

interface PostingMethodSummary: SummarySectionInput {

    data class Init(val postingMethodLabel: PostingMethodLabel) : PostingMethodSummary

    data object Edit : PostingMethodSummary

    /**
     * Only the first PostingMethodSummaryViewModel in vms receives this input. If vms holds none,
     * the input is dropped without error.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        vms.filterIsInstance<PostingMethodSummaryViewModel>()
            .firstOrNull()
            ?.updateState(this)
    }
}
