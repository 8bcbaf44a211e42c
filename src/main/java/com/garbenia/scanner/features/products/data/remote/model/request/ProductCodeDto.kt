/*
 * Holds a product code with nullable id, type and code; it is both serializable and Parcelable, so
 * it can travel in Android bundles.
 */
package com.garbenia.scanner.features.products.data.remote.model.request

import app.products.serializers.ProductCodeDtoSerializer
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize builds the Parcelable code from the constructor properties.
 */
@Serializable(with = ProductCodeDtoSerializer::class)
@Parcelize
data class ProductCodeDto(
    val id: String?,
    val type: String?,
    val code: String?,
) : Parcelable
