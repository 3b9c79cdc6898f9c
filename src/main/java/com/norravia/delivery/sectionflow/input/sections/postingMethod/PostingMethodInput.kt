/*
 * Input events for the posting-method section: Init carries the fulfillment id, state, offered
 * labels and an optional selection, and LabelSelected carries one chosen label.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State

sealed interface PostingMethodInput: InputSectionInput {

    /**
     * Only the first PostingMethodViewModel in the list receives the event; if the list has none,
     * nothing happens.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        vms
            .filterIsInstance<PostingMethodViewModel>()
            .firstOrNull()
            ?.updateState(this)
    }

    data class Init(
        val fulfillmentId: String,
        val state: State,
        val methods: List<PostingMethodLabel>,
        val selected: PostingMethodLabel?
    ) : PostingMethodInput

    data class LabelSelected(val selectedPostingMethodLabel: PostingMethodLabel) : PostingMethodInput

}
