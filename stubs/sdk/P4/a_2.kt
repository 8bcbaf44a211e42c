package P4

import android.os.Parcel

/** Stand-in for Firebase Performance's PerfSession (shrunk; Firebase Performance is not served): a session id; b turns sessions into their wire form. */
class a_2(@JvmField val a: String) {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    companion object {
        /** The sessions as an array, null when there are none. */
        @JvmStatic
        fun b(sessions: List<a_2>): Array<a_2>? = if (sessions.isEmpty()) null else sessions.toTypedArray()
    }
}
