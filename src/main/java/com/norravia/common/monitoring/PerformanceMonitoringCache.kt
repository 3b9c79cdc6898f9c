package com.norravia.common.monitoring

/**
 * Hands out one span per key and category, so the code that starts a span and the code that stops
 * it get the same one. A stopped span is replaced by a new one on the next request.
 */
class PerformanceMonitoringCache(
    private val monitoringFactory: PerformanceMonitoringFactory,
) {
    private val monitorings = mutableMapOf<Pair<String, PerformanceMonitoringCategory>, PerformanceMonitoring>()

    @Synchronized
    fun getWithCategory(key: String, category: PerformanceMonitoringCategory): PerformanceMonitoring {
        val id = key to category
        val cached = monitorings[id]
        if (cached != null && cached.state != PerformanceMonitoring.State.STOPPED) return cached
        return StatefulMonitoring(monitoringFactory.create(category.name, key)).also { monitorings[id] = it }
    }

    fun getWithCategory(keyWithCategory: Pair<String, PerformanceMonitoringCategory>): PerformanceMonitoring =
        getWithCategory(keyWithCategory.first, keyWithCategory.second)

    /**
     * Drops the span without stopping it, so it is never reported.
     */
    @Synchronized
    fun cancel(key: String, category: PerformanceMonitoringCategory) {
        monitorings.remove(key to category)
    }

    fun cancel(keyWithCategory: Pair<String, PerformanceMonitoringCategory>) =
        cancel(keyWithCategory.first, keyWithCategory.second)

    /**
     * Starts the span only once and stops it only after it started, whatever the calls.
     */
    private class StatefulMonitoring(private val monitoring: PerformanceMonitoring) : PerformanceMonitoring {
        override var state: PerformanceMonitoring.State = PerformanceMonitoring.State.NEW
            private set

        override fun start() {
            if (state == PerformanceMonitoring.State.NEW) {
                monitoring.start()
                state = PerformanceMonitoring.State.STARTED
            }
        }

        override fun stop() {
            if (state == PerformanceMonitoring.State.STARTED) {
                monitoring.stop()
                state = PerformanceMonitoring.State.STOPPED
            }
        }
    }
}
