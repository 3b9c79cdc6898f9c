/*
 * Provides a factory that builds a new monitor on each call, ignores both arguments, always
 * reports NEW and does nothing on start or stop.
 */
@file:JvmName("SectionScreenViewModelKt")

package com.norravia.delivery.sectionflow

import com.norravia.common.monitoring.PerformanceMonitoring
import com.norravia.common.monitoring.PerformanceMonitoringFactory

val fakePerformanceMonitoringFactory = PerformanceMonitoringFactory { _, _ ->
    object : PerformanceMonitoring {
        override val state = PerformanceMonitoring.State.NEW
        override fun start() = Unit
        override fun stop() = Unit
    }
}
