package com.garbenia.scanner.features.addproduct

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

object AddProductAnalyticsSpec {
    @Keep
    @Parcelize
    enum class AddProductEntryPoint(val value: String) : Parcelable {
        SCAN("scan"), SEARCH("search"), ADD("add");
    }
}
