/*
 * Holds the inputs for starting an add-product flow: SKUs, name, lspcId and image URLs default to
 * empty or null, while entryPoint and origin must be given; it supports both Parcelable and
 * kotlinx serialization.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.Origin
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AddNewProductParams(
    val sku: List<String> = emptyList(),
    val name: String? = null,
    val lspcId: String? = null,
    val imageUrls: List<String> = emptyList(),
    val entryPoint: AddProductEntryPoint,
    val origin: Origin
) : Parcelable
