package com.norravia.common.monitoring.firebase

import com.google.firebase.perf.metrics.Trace
import com.norravia.common.monitoring.PerformanceMonitoring

/**
 * A span kept as a Firebase trace; the trace is made when the span starts.
 */
class FirebasePerformanceMonitoring(
    private val traceProvider: () -> Trace,
) : PerformanceMonitoring {

    private var trace: Trace? = null

    override var state: PerformanceMonitoring.State = PerformanceMonitoring.State.NEW
        private set

    override fun start() {
        trace = traceProvider().also { it.start() }
        state = PerformanceMonitoring.State.STARTED
    }

    override fun stop() {
        trace?.stop()
        state = PerformanceMonitoring.State.STOPPED
    }
}
