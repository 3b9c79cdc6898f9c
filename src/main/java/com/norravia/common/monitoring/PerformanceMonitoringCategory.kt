package com.norravia.common.monitoring

/**
 * What a measured span stands for; its name leads the trace name.
 */
enum class PerformanceMonitoringCategory {
    None,
    ScreenTime,
    InitLoad,
    BackendCalls,
}
