package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance Monitoring's URLConnection wrapper (not served): hands the
 * connection back as it is, without timing it.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
