/*
 * Wraps a flow collector and passes only JobAdViewModel.UiState.Success values on to it; every
 * other value, null included, is dropped without notice.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import com.syletia.jobs.ad.impl.jobad.JobAdViewModel

import kotlinx.coroutines.flow.FlowCollector

class JobAdFragmentFilterCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is JobAdViewModel.UiState.Success) {
            collector.emit(value)
        }
    }
}
