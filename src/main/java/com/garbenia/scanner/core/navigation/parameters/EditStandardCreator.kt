package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcel
import android.os.Parcelable

class EditStandardCreator : Parcelable.Creator<AddEditNavParams.Edit.Standard> {
    override fun createFromParcel(parcel: Parcel): AddEditNavParams.Edit.Standard {
        // A null string in the parcel throws NullPointerException here, because productId is
        // non-null.
        return AddEditNavParams.Edit.Standard(
            productId = parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<AddEditNavParams.Edit.Standard?> {
        return arrayOfNulls(size = size)
    }
}
