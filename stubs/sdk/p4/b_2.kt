// Stand-in for Firebase Performance's remote settings (Firebase Performance is not served), under its shrunk name.
package p4

/** Settings valid until a time: limits, flags, two sampling rates and a session length in minutes. */
data class b_2(val a: Long, val b: pa.a_2, val c: a_2, val d: Double, val e: Double, val f: Int)
