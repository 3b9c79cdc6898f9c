// Stand-in for Firebase Performance Monitoring's URL connection wrapper (com.google.firebase:firebase-perf),
// which the registry does not serve. Performance tracing is an analytics service: the connection is
// returned as it is, so requests run unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
