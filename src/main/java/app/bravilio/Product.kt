/*
 * Holds one catalog search product, with its codes, brand and classification, and an optional
 * image, product id and variant attributes.
 */
package app.bravilio

import com.mitenex.apollogql.type.LSPCProductClassification

data class Product(
    val name: String,
    val ean: String,
    val upc: String,
    val sku: String,
    val brandName: String,
    val lspcId: String,
    val image: String?,
    val productId: String?,
    val classification: LSPCProductClassification,
    val variantAttributes: List<VariantAttribute>?
)
