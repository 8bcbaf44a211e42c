// Stand-in for Firebase Performance's collection flags (Firebase Performance is not served), under its shrunk name.
package p4

data class a_2(val a: Boolean, val b: Boolean, val c: Boolean)
