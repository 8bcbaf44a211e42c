package com.google.firebase.perf.metrics

import android.os.Parcel
import com.google.firebase.perf.util.Timer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Firebase Performance's Trace (Firebase Performance is not served): d the name, k/l the start and end
 * timers, e the counters, h the subtraces, g the sessions, attributes the custom attributes.
 */
class Trace(@JvmField val d: String) {
    @JvmField
    var k: Timer = Timer()

    @JvmField
    var l: Timer? = null

    @JvmField
    val e: MutableMap<String, M4.c_2> = ConcurrentHashMap()

    @JvmField
    val h: MutableList<Trace> = Collections.synchronizedList(ArrayList())

    @JvmField
    val g: MutableList<P4.a_2?> = Collections.synchronizedList(ArrayList())

    val attributes: MutableMap<String, String> = ConcurrentHashMap()

    constructor(parcel: Parcel, isDataOnly: Boolean) : this(parcel.readString() ?: "")
}
