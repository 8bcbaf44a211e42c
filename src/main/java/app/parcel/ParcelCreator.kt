/*
 * Rebuilds objects from a Parcel for 30 types, picked by the integer kind given to the
 * constructor. Kinds 0 to 28 each name one type, and every other value, negative ones included,
 * falls to e.i. newArray and createFromParcel both switch on the same fixed kind. Each branch
 * reads values in a fixed sequence that must match the sequence in which they were written,
 * because reading one value too few or too many shifts every later read.
 */
package app.parcel

import C1.j0_2
import C1.k0_2
import C1.y_2
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.EntryTypeParcel
import inventory.report.HiddenEntry
import inventory.report.NoEntry

/**
 * Shared [Parcelable.Creator]; [kind] selects which type is created.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The compiler flags these casts because Kotlin arrays are invariant. On the JVM each typed
     * array is an Object[] subtype, so the cast passes, but the array keeps its element type, so
     * storing an object of another type throws ArrayStoreException. A negative size throws
     * NegativeArraySizeException.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<y_2>(size) as Array<Any?>
        1 -> arrayOfNulls<j0_2>(size) as Array<Any?>
        2 -> arrayOfNulls<k0_2>(size) as Array<Any?>
        3 -> arrayOfNulls<HiddenEntry>(size) as Array<Any?>
        4 -> arrayOfNulls<NoEntry>(size) as Array<Any?>
        5 -> arrayOfNulls<EntryTypeParcel>(size) as Array<Any?>
        6 -> arrayOfNulls<M4.c_2>(size) as Array<Any?>
        7 -> arrayOfNulls<com.google.firebase.perf.metrics.Trace>(size) as Array<Any?>
        8 -> arrayOfNulls<P4.a_2>(size) as Array<Any?>
        9 -> arrayOfNulls<ParcelImpl>(size) as Array<Any?>
        10 -> arrayOfNulls<a1.g_2>(size) as Array<Any?>
        11 -> arrayOfNulls<androidx.fragment.app.b_2>(size) as Array<Any?>
        12 -> arrayOfNulls<androidx.fragment.app.c_2>(size) as Array<Any?>
        13 -> arrayOfNulls<androidx.fragment.app.d0_2>(size) as Array<Any?>
        14 -> arrayOfNulls<androidx.fragment.app.j0_2>(size) as Array<Any?>
        15 -> arrayOfNulls<androidx.fragment.app.n0_2>(size) as Array<Any?>
        16 -> arrayOfNulls<com.canhub.cropper.m_2>(size) as Array<Any?>
        17 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size) as Array<Any?>
        18 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size) as Array<Any?>
        19 -> arrayOfNulls<com.google.android.material.datepicker.o_2>(size) as Array<Any?>
        20 -> arrayOfNulls<com.google.firebase.perf.util.i>(size) as Array<Any?>
        21 -> arrayOfNulls<com.garbenia.scanner.core.shared.util.FieldError>(size) as Array<Any?>
        22 -> arrayOfNulls<com.garbenia.scanner.core.shared.util.InvalidEmailError>(size) as Array<Any?>
        23 -> arrayOfNulls<com.garbenia.scanner.core.shared.util.ValidationState>(size) as Array<Any?>
        24 -> arrayOfNulls<com.garbenia.scanner.core.shared.util.ActionSuccessState>(size) as Array<Any?>
        25 -> arrayOfNulls<com.garbenia.scanner.core.shared.util.MissingCodeError>(size) as Array<Any?>
        26 -> arrayOfNulls<com.garbenia.scanner.core.shared.util.StringInput>(size) as Array<Any?>
        27 -> arrayOfNulls<com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormState>(size) as Array<Any?>
        28 -> arrayOfNulls<e.a_2>(size) as Array<Any?>
        else -> arrayOfNulls<e.i>(size) as Array<Any?>
    }

    override fun createFromParcel(
        _in: Parcel,
    ): Any = when (kind) {
        // The flag counts as true only for 1, so a stored 2 reads back as false.
        0 -> y_2().also {
            it.a = _in.readInt()
            it.b = _in.readInt()
            it.c = _in.readInt() == 1
        }
        1 -> j0_2().also {
            it.a = _in.readInt()
            it.b = _in.readInt()
            it.d = _in.readInt() == 1
            // A length of 0 or less reads nothing more and leaves c as constructed. readIntArray
            // reads its own count and checks it against the array size, so the stream holds the
            // length twice.
            val length = _in.readInt()
            if (length > 0) {
                it.c = IntArray(length).also { array -> _in.readIntArray(array) }
            }
        }
        2 -> k0_2().also {
            it.a = _in.readInt()
            it.b = _in.readInt()
            // The size is stored in c even when it is 0 or negative, while d is read and set only
            // for a positive size; e and f below follow the same rule.
            val idsSize = _in.readInt()
            it.c = idsSize
            if (idsSize > 0) {
                it.d = IntArray(idsSize).also { array -> _in.readIntArray(array) }
            }
            val locationsSize = _in.readInt()
            it.e = locationsSize
            if (locationsSize > 0) {
                it.f = IntArray(locationsSize).also { array -> _in.readIntArray(array) }
            }
            // The three flags come before the list in g, so this order follows the stream, not the
            // field names.
            it.h = _in.readInt() == 1
            it.i = _in.readInt() == 1
            it.j = _in.readInt() == 1
            it.g = _in.readArrayList(j0_2::class.java.classLoader)
        }
        3 -> {
            // The int is read and dropped only to move the parcel past it; HiddenEntry itself is
            // returned, so no new instance is made.
            _in.readInt()
            HiddenEntry
        }
        4 -> {
            _in.readInt()
            NoEntry
        }
        // Arguments are read left to right: the enum name first, then the second string. A null
        // string fails the !! check, and a name that EntryType lacks makes valueOf throw
        // IllegalArgumentException.
        5 -> EntryTypeParcel(EntryType.valueOf(_in.readString()!!), _in.readString()!!)
        6 -> M4.c_2(_in)
        7 -> com.google.firebase.perf.metrics.Trace(_in, false)
        8 -> P4.a_2(_in)
        9 -> ParcelImpl(_in)
        // The constructor reads from the parcel first, and only after it returns is one more int
        // read into a.
        10 -> a1.g_2(_in).also {
            it.a = _in.readInt()
        }
        11 -> androidx.fragment.app.b_2(_in)
        12 -> androidx.fragment.app.c_2(_in)
        13 -> androidx.fragment.app.d0_2().also {
            it.a = _in.readString()
            it.b = _in.readInt()
        }
        14 -> androidx.fragment.app.j0_2().also {
            it.e = null
            it.f = ArrayList()
            it.g = ArrayList()
            // Reads run in stream order: two string lists, a typed array, an int, a string, a
            // string list, then two typed lists, each typed read using the named class's CREATOR.
            it.a = _in.createStringArrayList()
            it.b = _in.createStringArrayList()
            it.c = _in.createTypedArray(androidx.fragment.app.b_2.CREATOR)
            it.d = _in.readInt()
            it.e = _in.readString()
            it.f = _in.createStringArrayList()
            it.g = _in.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
            it.h = _in.createTypedArrayList(androidx.fragment.app.d0_2.CREATOR)
        }
        15 -> androidx.fragment.app.n0_2(_in)
        // The serialized value is cast to Exception?, so any other type throws ClassCastException,
        // and a null float array fails the !! check.
        16 -> com.canhub.cropper.m_2(
            _in.readParcelable(Uri::class.java.classLoader),
            _in.readParcelable(Uri::class.java.classLoader),
            _in.readSerializable() as Exception?,
            _in.createFloatArray()!!,
            _in.readParcelable(Rect::class.java.classLoader),
            _in.readParcelable(Rect::class.java.classLoader),
            _in.readInt(),
            _in.readInt(),
        )
        17 -> {
            // Three o_2 values, then a d_2 and an int, are read in that sequence, each parcelable
            // with its own class's loader.
            val firstMonth = _in.readParcelable<com.google.android.material.datepicker.o_2>(
                com.google.android.material.datepicker.o_2::class.java.classLoader,
            )
            val secondMonth = _in.readParcelable<com.google.android.material.datepicker.o_2>(
                com.google.android.material.datepicker.o_2::class.java.classLoader,
            )
            val thirdMonth = _in.readParcelable<com.google.android.material.datepicker.o_2>(
                com.google.android.material.datepicker.o_2::class.java.classLoader,
            )
            val boundary = _in.readParcelable<com.google.android.material.datepicker.d_2>(
                com.google.android.material.datepicker.d_2::class.java.classLoader,
            )
            // The fourth value read is passed before the third one.
            com.google.android.material.datepicker.b_2(
                firstMonth,
                secondMonth,
                boundary,
                thirdMonth,
                _in.readInt(),
            )
        }
        18 -> com.google.android.material.datepicker.d_2(_in.readLong())
        // Kotlin evaluates arguments left to right, so the first int in the stream becomes the
        // first argument to o_2.a.
        19 -> com.google.android.material.datepicker.o_2.a(_in.readInt(), _in.readInt())
        20 -> com.google.firebase.perf.util.i(_in.readLong(), _in.readLong())
        21 -> {
            // As with kinds 3 and 4, the int is consumed and the existing object is returned.
            _in.readInt()
            com.garbenia.scanner.core.shared.util.FieldError
        }
        22 -> {
            _in.readInt()
            com.garbenia.scanner.core.shared.util.InvalidEmailError
        }
        23 -> {
            _in.readInt()
            com.garbenia.scanner.core.shared.util.ValidationState
        }
        24 -> {
            _in.readInt()
            com.garbenia.scanner.core.shared.util.ActionSuccessState
        }
        25 -> {
            _in.readInt()
            com.garbenia.scanner.core.shared.util.MissingCodeError
        }
        // The string must not be null, and the second value is read as a parcelable using
        // StringInput's class loader.
        26 -> com.garbenia.scanner.core.shared.util.StringInput(
            _in.readString()!!,
            _in.readParcelable(com.garbenia.scanner.core.shared.util.StringInput::class.java.classLoader),
        )
        // The four inputs are read back to back through StringInput.CREATOR directly, not through
        // readParcelable. The flag is true for any nonzero int, so a stored 2 reads as true here
        // but as false under kind 0.
        27 -> com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormState(
            com.garbenia.scanner.core.shared.util.StringInput.CREATOR.createFromParcel(_in),
            com.garbenia.scanner.core.shared.util.StringInput.CREATOR.createFromParcel(_in),
            com.garbenia.scanner.core.shared.util.StringInput.CREATOR.createFromParcel(_in),
            com.garbenia.scanner.core.shared.util.StringInput.CREATOR.createFromParcel(_in),
            _in.readInt() != 0,
        )
        // A nonzero int marks that an Intent follows; 0 gives null and reads nothing more.
        28 -> e.a_2(
            _in.readInt(),
            if (_in.readInt() != 0) Intent.CREATOR.createFromParcel(_in) else null,
        )
        else -> e.i(
            _in.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            _in.readParcelable(Intent::class.java.classLoader),
            _in.readInt(),
            _in.readInt(),
        )
    }
}
