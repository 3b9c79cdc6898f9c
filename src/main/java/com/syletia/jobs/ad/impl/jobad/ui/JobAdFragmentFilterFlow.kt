/*
 * Turns any flow into a Flow<Any?> that, when collected, lets through only Success UI states,
 * using JobAdFragmentFilterCollector.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JobAdFragmentFilterFlow(private val flow: Flow<*>) :
    Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(JobAdFragmentFilterCollector<Any?>(collector))
    }
}
