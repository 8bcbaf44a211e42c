/*
 * Packs a product's id, name, SKU, supply price, optional image URL and codes into one value that
 * both kotlinx.serialization and an Android Parcel can carry.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.serial.DecimalSerializer
import java.math.BigDecimal

/**
 * kotlinx.serialization has no built-in BigDecimal serializer, so supplyPrice names
 * DecimalSerializer explicitly.
 */
@Serializable
@Parcelize
data class AddProductResultParams(
    val id: String,
    val name: String,
    val sku: String,
    @Serializable(with = DecimalSerializer::class)
    val supplyPrice: BigDecimal,
    val imageUrl: String?,
    val productCodes: List<ProductCodeDto>,
) : Parcelable
