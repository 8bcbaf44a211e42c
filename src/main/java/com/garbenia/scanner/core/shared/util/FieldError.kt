package com.garbenia.scanner.core.shared.util

import android.os.Parcel
import android.os.Parcelable

/** The error shown under a form field. */
sealed class FieldError : ParcelableBase() {
    /** A required field was left empty. */
    object Empty : FieldError()

    /** The value (a product code) is already taken by another entry or product. */
    object DuplicateProduct : FieldError()

    /** The value is not a valid e-mail address, or not a valid code. */
    object InvalidEmail : FieldError()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(javaClass.simpleName)
    }

    companion object {
        val REQUIRED: FieldError get() = Empty
        val Required: FieldError get() = Empty
        val EMPTY: FieldError get() = Empty
        val MISSING_SKU: FieldError get() = Empty

        @JvmField
        val CREATOR = object : Parcelable.Creator<FieldError> {
            override fun createFromParcel(parcel: Parcel): FieldError = when (parcel.readString()) {
                "DuplicateProduct" -> DuplicateProduct
                "InvalidEmail" -> InvalidEmail
                "ActionSuccessState" -> ActionSuccessState
                "MissingCodeError" -> MissingCodeError
                else -> Empty
            }

            override fun newArray(size: Int): Array<FieldError?> = arrayOfNulls(size)
        }
    }
}

/** A product code that another entry of the list already holds. */
val DuplicateSkuError: FieldError get() = FieldError.DuplicateProduct

/** A product code left empty. */
val MissingSkuError: FieldError get() = FieldError.Empty

/** The e-mail error of the customer form, the same object as FieldError.InvalidEmail. */
typealias InvalidEmailError = FieldError.InvalidEmail
