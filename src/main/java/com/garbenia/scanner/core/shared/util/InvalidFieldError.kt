package com.garbenia.scanner.core.shared.util

import android.os.Parcel

/** A field's value that the server refused, such as an order number that failed its validation. */
object InvalidFieldError : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit
}

/** The name the purchase-order submit gives the refused order number's error. */
typealias ActionSuccessState = InvalidFieldError
