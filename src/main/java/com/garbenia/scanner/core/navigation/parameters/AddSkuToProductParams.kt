/*
 * Carries the last scanned SKU with an order's id, name and purchase-order flag as one value that
 * kotlinx.serialization and an Android Parcel can both carry.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.serial.UrlEncodedStringSerializer

/**
 * Each String field goes through UrlEncodedStringSerializer, while the Boolean isPurchaseOrder
 * keeps the default encoding.
 */
@Serializable
@Parcelize
data class AddSkuToProductParams(
    @Serializable(with = UrlEncodedStringSerializer::class)
    val lastScannedSku: String,
    @Serializable(with = UrlEncodedStringSerializer::class)
    val purchaseOrderId: String,
    @Serializable(with = UrlEncodedStringSerializer::class)
    val orderName: String,
    val isPurchaseOrder: Boolean,
) : Parcelable
