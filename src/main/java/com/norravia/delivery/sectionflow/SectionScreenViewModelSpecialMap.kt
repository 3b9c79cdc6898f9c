/*
 * Wraps a flow of section state lists so collectors receive, for each emission, only the data of
 * visible sections, in their original order.
 */
package com.norravia.delivery.sectionflow

import com.norravia.delivery.sectionflow.data.SectionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionScreenViewModelSpecialMap(
    private val flow: Flow<List<SectionState>>
) : Flow<List<SectionData>> {

    override suspend fun collect(collector: FlowCollector<List<SectionData>>) {
        flow.collect(Collector(collector))
    }

    class Collector(
        private val unsafeFlow: FlowCollector<List<SectionData>>
    ) : FlowCollector<List<SectionState>> {
        override suspend fun emit(value: List<SectionState>) {
            // Hidden sections are dropped rather than mapped to null, so the emitted list can be
            // shorter than the input.
            val newValue = value.mapNotNull { if (it.visible) it.data else null }
            unsafeFlow.emit(newValue)
        }
    }
}
