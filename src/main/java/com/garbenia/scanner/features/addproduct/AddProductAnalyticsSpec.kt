package com.garbenia.scanner.features.addproduct

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

object AddProductAnalyticsSpec {
    /** Adding a product was asked for, from [source]. */
    fun addProductRequested(source: AddProductEntryPoint) =
        app.analytics.AnalyticsEvent("add_product_requested", "Transfer", mapOf("source" to source.value))

    @Keep
    @Parcelize
    enum class AddProductEntryPoint(val value: String) : Parcelable {
        SCAN("scan"), SEARCH("search"), ADD("add");
    }

    /** The flow the product was added from, sent as the event's origin. */
    @Keep
    @Parcelize
    enum class Origin(val value: String) : Parcelable {
        PRODUCTS("products"), RECEIVE("receive"), B2B_CATALOG("b2b_catalog");
    }

    /** Where the SKU of a new product came from, sent as the event's sku_source. */
    enum class SkuSource(val value: String) {
        GENERATED("generated"), CAMERA("camera");
    }

    /** The kind of product created, sent as the event's product_type. */
    enum class ProductType(val value: String) {
        STANDARD("standard"), VARIANT("variant");
    }
}
