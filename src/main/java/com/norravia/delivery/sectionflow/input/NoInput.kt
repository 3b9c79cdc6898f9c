/*
 * An input that changes no section state.
 */
package com.norravia.delivery.sectionflow.input

import com.norravia.delivery.sectionflow.SectionViewModel

object NoInput : InputSectionInput {
    /**
     * The empty body ignores the list of view models.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {}
}
