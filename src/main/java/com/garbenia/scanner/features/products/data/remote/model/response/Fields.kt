/*
 * Holds nullable per-field values for name, SKU and product codes, plus nameExistingId and
 * skuExistingId. A custom serializer handles encoding, and the companion constants give known
 * error texts to compare against these values.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import app.products.serializers2.FieldsSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FieldsSerializer::class)
data class Fields(
    val name: String?,
    val nameExistingId: String?,
    val sku: String?,
    val skuExistingId: String?,
    val duplicateProductCodes: String?,
    val productCodes: String?
) {
    companion object {
        // Error texts that can be matched against field errors
        const val invalidSkuErrorText = "Does not match pattern"

        const val duplicatePrimarySkuErrorText = "Already exists for your retailer"

        const val duplicateAdditionalSkuErrorText = "Product codes must be unique."

        const val uniqueErrorText = "array items must be unique"
    }
}
