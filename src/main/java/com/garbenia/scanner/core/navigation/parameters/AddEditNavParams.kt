/*
 * Defines the parameter types for adding or editing a product as one sealed hierarchy that
 * kotlinx.serialization can encode and Android can parcel. Edit cases carry string ids through a
 * URL-encoding serializer, and the add case wraps an AddNewProductParams handled by its own
 * serializer.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import app.addproduct.serializer.AddNewProductParamsSerializer
import app.serial.UrlEncodedStringSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class AddEditNavParams : Parcelable {
    @Serializable
    sealed class Edit : AddEditNavParams(), Parcelable {
        @Serializable
        @Parcelize
        data class Standard(@Serializable(with = UrlEncodedStringSerializer::class) val productId: String) : Edit()
        @Serializable
        @Parcelize
        data class Variant(
            @Serializable(with = UrlEncodedStringSerializer::class) val productId: String,
            @Serializable(with = UrlEncodedStringSerializer::class) val selectedVariantId: String? = null,
            @Serializable(with = UrlEncodedStringSerializer::class) val entryType: String? = null
        ) : Edit()
    }

    @Serializable
    sealed class Add : AddEditNavParams(), Parcelable {
        @Serializable
        @Parcelize
        data class Standard(
                @Serializable(with = AddNewProductParamsSerializer::class) val addParams: AddNewProductParams
        ) : Add()
    }
}
