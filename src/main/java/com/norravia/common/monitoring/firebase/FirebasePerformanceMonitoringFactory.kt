/*
 * Supplies a monitoring factory that hands FirebasePerformanceMonitoring a lambda that creates a
 * Firebase Performance trace.
 */
package com.norravia.common.monitoring.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.norravia.common.monitoring.PerformanceMonitoringFactory

/**
 * Creates monitoring for the APP performance measurements.
 */
val FirebasePerformanceMonitoringFactory: PerformanceMonitoringFactory =
    PerformanceMonitoringFactory { method, tag ->
        FirebasePerformanceMonitoring {
            // Method "load" with tag "home" gives a trace named "load;home".
            Firebase.performance.newTrace("$method;$tag")
        }
    }
