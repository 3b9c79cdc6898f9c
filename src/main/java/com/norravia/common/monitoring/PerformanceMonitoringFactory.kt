package com.norravia.common.monitoring

/**
 * Makes the span for a method (the category) and a tag (the span's key).
 */
fun interface PerformanceMonitoringFactory {
    fun create(method: String, tag: String): PerformanceMonitoring
}
