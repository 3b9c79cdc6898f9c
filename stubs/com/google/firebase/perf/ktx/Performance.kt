// Stand-in for the Kotlin extensions of Firebase Performance Monitoring (com.google.firebase:firebase-perf-ktx),
// which the registry does not serve: Firebase.performance gives the local FirebasePerformance stand-in.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
