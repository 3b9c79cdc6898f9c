/*
 * Implements PerformanceMonitoring with start and stop doing nothing and state always reporting
 * NEW.
 */
package com.norravia.common.monitoring

/**
 * No monitoring
 */
object NoOpPerformanceMonitoring : PerformanceMonitoring {
    override fun start() {

    }

    override fun stop() {

    }

    override val state: PerformanceMonitoring.State
        get() = PerformanceMonitoring.State.NEW
}
