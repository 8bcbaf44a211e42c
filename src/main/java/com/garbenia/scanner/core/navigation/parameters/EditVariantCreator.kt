package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcel
import android.os.Parcelable

class EditVariantCreator : Parcelable.Creator<AddEditNavParams.Edit.Variant> {
    override fun createFromParcel(parcel: Parcel): AddEditNavParams.Edit.Variant {
        // Reads productId, selectedVariantId and entryType in that parcel order. Only productId is
        // asserted non-null.
        return AddEditNavParams.Edit.Variant(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<AddEditNavParams.Edit.Variant?> {
        return arrayOfNulls(size)
    }
}
