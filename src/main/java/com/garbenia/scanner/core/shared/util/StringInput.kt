/*
 * Holds a text field's value and optional error, and writes both to a Parcel so the state can be
 * saved and restored.
 */
package com.garbenia.scanner.core.shared.util

import android.os.Parcel
import android.os.Parcelable

data class StringInput(val inputValue: String, val error: ParcelableBase? = null) : Input(), Parcelable {
    /**
     * The field order here must match createFromParcel: the value first, then the error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputValue)
        parcel.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The text as a name reads it. */
    val name: String get() = inputValue

    /** The text as the SKU generation reads it. */
    val value: String get() = inputValue

    companion object CREATOR : Parcelable.Creator<StringInput> {
        override fun createFromParcel(parcel: Parcel): StringInput {
            // The !! holds because writeToParcel writes the non-null inputValue unconditionally.
            // The error is loaded with FieldError's class loader.
            return StringInput(parcel.readString()!!, parcel.readParcelable(FieldError::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<StringInput?> {
            return arrayOfNulls(size)
        }
    }
}
