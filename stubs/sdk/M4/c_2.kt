package M4

import android.os.Parcel
import java.util.concurrent.atomic.AtomicLong

/** Stand-in for Firebase Performance's Counter (shrunk; Firebase Performance is not served): a the name, b the count. */
class c_2(@JvmField val a: String) {
    @JvmField
    val b = AtomicLong(0)

    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        b.set(parcel.readLong())
    }
}
