package com.google.firebase.perf.util

/** Stand-in for Firebase Performance's Timer (Firebase Performance is not served): a = wall-clock start in microseconds, c(end) = microseconds until end. */
class Timer(@JvmField val a: Long = System.currentTimeMillis() * 1000L) {
    private val startNanos = System.nanoTime()

    /** getCurrentTimestampMicros(): the start's wall clock plus the time since, in microseconds. */
    fun b(): Long = a + (System.nanoTime() - startNanos) / 1000L

    fun c(end: Timer?): Long = if (end == null) (System.nanoTime() - startNanos) / 1000L else (end.startNanos - startNanos) / 1000L
}
