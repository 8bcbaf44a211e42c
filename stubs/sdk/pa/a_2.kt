// Stand-in for Firebase Performance's rate limits (Firebase Performance is not served), under its shrunk name.
package pa

/** Events allowed per interval: a for traces, b for network requests. */
data class a_2(val a: Int, val b: Int)
