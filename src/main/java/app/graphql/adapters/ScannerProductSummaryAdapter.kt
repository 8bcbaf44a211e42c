/*
 * Reads a scanner product summary from GraphQL response JSON into ScannerProductSummary. The work
 * lives in the companion's read, which loops over the object's names and fills fourteen locals. It
 * then leaves the loop and builds the summary, sending each missing required field to c_2.w.
 * Nested product codes and the supply price are read through ProductCodeAdapter2 and
 * AmountAdapter, each framed by obj().
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

/**
 * Declares no fromJson or toJson of its own, so a concrete subclass has to supply them, while read
 * in the companion can be called directly.
 */
abstract class ScannerProductSummaryAdapter : Adapter<ScannerProductSummary> {
    companion object {
        /**
         * Branch numbers in read are positions in this list, from deletedAt at 0 to supplyPrice at
         * 13.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "deletedAt", "isComposite", "hasInventory", "hasVariants", "id", "isActive",
            "imageThumbnailURL", "skuImageThumbnailURL", "name", "sku", "productCodes",
            "variantName", "variantParentID", "supplyPrice"
        )
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScannerProductSummary {
            var deletedAt: Any? = null
            var isComposite: Boolean? = null
            var hasInventory: Boolean? = null
            var hasVariants: Boolean? = null
            var id: String? = null
            var isActive: Boolean? = null
            var imageThumbnailURL: String? = null
            var skuImageThumbnailURL: String? = null
            var name: String? = null
            var sku: String? = null
            var productCodes: ArrayList<ProductCode2>? = null
            var variantName: String? = null
            var variantParentID: String? = null
            var supplyPrice: SupplyPrice? = null

            // The loop is labeled so the break in the else branch leaves the while loop. That
            // branch fires once the reader has no more listed names, including on an empty object.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // deletedAt goes through NullableAnyAdapter and is not required, so a missing
                    // or null value leaves it null.
                    0 -> deletedAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isComposite = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hasInventory = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> hasVariants = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isActive = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> imageThumbnailURL = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> skuImageThumbnailURL = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> sku = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element is a ProductCode2 object read by ProductCodeAdapter2 inside
                    // obj(). The list itself is required but may be empty.
                    10 -> productCodes = Adapters.list(ProductCodeAdapter2.obj()).fromJson(reader, customScalarAdapters)
                    11 -> variantName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> variantParentID = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    13 -> {
                        // supplyPrice may be null or absent, since AmountAdapter is wrapped in
                        // nullable() and the constructor takes the value without a fallback.
                        supplyPrice = AmountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }

            // The required fields are isComposite, hasInventory, hasVariants, id, isActive, name,
            // sku and productCodes. The other six pass through as read, or as null.
            return ScannerProductSummary(
                deletedAt = deletedAt,
                isComposite = isComposite ?: c_2.w(reader, "isComposite"),
                hasInventory = hasInventory ?: c_2.w(reader, "hasInventory"),
                hasVariants = hasVariants ?: c_2.w(reader, "hasVariants"),
                id = id ?: c_2.w(reader, "id"),
                isActive = isActive ?: c_2.w(reader, "isActive"),
                imageThumbnailURL = imageThumbnailURL,
                skuImageThumbnailURL = skuImageThumbnailURL,
                name = name ?: c_2.w(reader, "name"),
                sku = sku ?: c_2.w(reader, "sku"),
                productCodes = productCodes ?: c_2.w(reader, "productCodes"),
                variantName = variantName,
                variantParentID = variantParentID,
                supplyPrice = supplyPrice
            )
        }
    }
}
