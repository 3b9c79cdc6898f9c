package com.norravia.delivery.sectionflow

/**
 * An input for the sections of a flow screen: each input finds, among the screen's section view
 * models, the one it is meant for and hands itself over.
 */
interface SectionInput {
    fun updateState(vms: List<SectionViewModel<*, *>>)
}
