package com.norravia.common.monitoring

/**
 * One measured span (a trace): started once, stopped once.
 */
interface PerformanceMonitoring {
    fun start()

    fun stop()

    val state: State

    enum class State {
        NEW,
        STARTED,
        STOPPED,
    }
}
