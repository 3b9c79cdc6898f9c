package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of one section: it holds the section's data, which renders itself, and takes
 * the section's inputs.
 */
interface SectionViewModel<STATE_DATA_TYPE, STATE_UPDATE_TYPE> {
    val state: StateFlow<STATE_DATA_TYPE>

    fun updateState(input: STATE_UPDATE_TYPE)
}
