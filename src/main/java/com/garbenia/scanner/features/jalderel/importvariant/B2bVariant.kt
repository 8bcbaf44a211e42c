package com.garbenia.scanner.features.jalderel.importvariant

import app.bravilio.VariantAttribute2
import java.math.BigDecimal

data class B2bVariant(
    val id: String,
    val familyName: String,
    val variantAttributes: ArrayList<VariantAttribute2>,
    val matrixId: String,
    val brandId: String,
    val description: String?,
    val productCodes: List<ProductCodeFragment>,
    val retailPrice: BigDecimal?,
    val supplyPrice: BigDecimal?,
    val xSeriesId: String?,
    val images: List<String>
) {
    /**
     * Values joined with "/", e.g. "Red" and "M" give "Red/M"; computed once, so later list
     * changes don't update it.
     */
    val variantName = variantAttributes.map { it.value }.joinToString("/")

    /** The variant's attributes, as the import rows read them. */
    val attributes: List<VariantAttribute2> get() = variantAttributes

    /** The screens key selection and pricing by the variant's catalog id. */
    val variantId: String get() = id
}

/** A variant's images are held as their addresses: an image's url is the text itself. */
internal val String.url: String get() = this


/** An image held as its address is its own id too. */
internal val String.id: String get() = this
