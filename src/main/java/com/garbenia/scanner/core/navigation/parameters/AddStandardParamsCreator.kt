package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcel
import android.os.Parcelable

class AddStandardParamsCreator : Parcelable.Creator<AddEditNavParams.Add.Standard> {
    override fun createFromParcel(parcel: Parcel): AddEditNavParams.Add.Standard {
        // Reads the nested params from the current parcel position, so the parcel layout must
        // match how Standard writes itself.
        return AddEditNavParams.Add.Standard(kotlinx.parcelize.parcelableCreator<AddNewProductParams>().createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<AddEditNavParams.Add.Standard?> {
        return arrayOfNulls(size)
    }
}
