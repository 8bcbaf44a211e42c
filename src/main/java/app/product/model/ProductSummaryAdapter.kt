/*
 * Converts the JSON of a product summary to and from ProductSummary. fromJson keeps one nullable
 * local per key of RESPONSE_NAMES and fills them in a loop whose branch numbers are positions in
 * that list. It then rejects a missing value for any of twelve required keys and builds the result
 * positionally. toJson writes all twenty-four keys in list order, each through the same adapter
 * chain fromJson uses for that key, so the two sides must be changed together.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class ProductSummaryAdapter : a_2<ProductSummary> {
    companion object {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
            "id", "name", "variantName", "sku", "productCodes",
            "description", "brand", "tags", "productType", "priceIncludingTax", "priceExcludingTax", "hasVariants",
            "variantParentID", "supplier", "images", "skuImages", "supplierCode", "supplyPrice", "hasInventory",
            "inventoryLevels", "customFields", "productSuppliers", "productCategory", "binLocations"
        )

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductSummary {
            // Every local starts null so that the checks after the loop can detect required values
            // that are still missing.
            var id: String? =  null
            var name: String? =  null
            var variantName: String? =  null
            var sku: String? =  null
            var productCodes: List<ProductCode2>? =  null
            var description: String? =  null
            var brand: Brand? =  null
            var tags: List<Tag>? =  null
            var productType: ProductType? =  null
            var priceIncludingTax: PriceIncludingTax? =  null
            var priceExcludingTax: PriceExcludingTax? =  null
            var hasVariants: Boolean? =  null
            var variantParentId: String? =  null
            var supplier: Supplier? =  null
            var images: List<Image3>? =  null
            var skuImages: List<SkuImage>? =  null
            var supplierCode: String? =  null
            var supplyPrice: SupplyPrice? =  null
            var hasInventory: Boolean? =  null
            var inventoryLevels: List<InventoryLevel?>? =  null
            var customFields: List<CustomField2>? =  null
            var productSuppliers: List<ProductSupplier>? =  null
            var productCategory: ProductCategory? =  null
            var binLocations: List<BinLocation>? =  null

            // The loop ends at the first reader.W result outside 0..23. Each branch overwrites its
            // local, so a key that appears twice keeps its last value.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> id = c_2.a.i(reader, customScalarAdapters)
                    1 -> name = c_2.a.i(reader, customScalarAdapters)
                    // variantName, description, variantParentId and supplierCode are read through
                    // c_2.e rather than c_2.a. None of them is checked after the loop, so null is
                    // accepted for all four.
                    2 -> variantName = c_2.e.i(reader, customScalarAdapters)
                    3 -> sku = c_2.a.i(reader, customScalarAdapters)
                    // Keys whose locals are typed as lists are read through c_2.a around
                    // c_2.c(element adapter, false). Single nested objects such as brand go
                    // through c_2.b around the same kind of c_2.c call.
                    4 -> productCodes = c_2.a(c_2.c(CodedTypeAdapter, false)).i(reader, customScalarAdapters)
                    5 -> description = c_2.e.i(reader, customScalarAdapters)
                    6 -> brand = c_2.b(c_2.c(BrandAdapter, false)).i(reader, customScalarAdapters)
                    7 -> tags = c_2.a(c_2.c(ProductNameAdapter, false)).i(reader, customScalarAdapters)
                    8 -> productType = c_2.b(c_2.c(ProductTypeAdapter, false)).i(reader, customScalarAdapters)
                    9 -> priceIncludingTax = c_2.b(c_2.c(PriceAdapter, false)).i(reader, customScalarAdapters)
                    10 -> priceExcludingTax =
                        c_2.b(c_2.c(DecimalValueAdapter, false)).i(reader, customScalarAdapters)
                    // hasVariants and hasInventory are the two Boolean keys, both read through
                    // c_2.c and both required.
                    11 -> hasVariants = c_2.c.i(reader, customScalarAdapters)
                    12 -> variantParentId = c_2.e.i(reader, customScalarAdapters)
                    13 -> supplier = c_2.b(c_2.c(NameAdapter, false)).i(reader, customScalarAdapters)
                    14 -> images = c_2.a(c_2.c(SizedImageAdapter, false)).i(reader, customScalarAdapters)
                    15 -> skuImages = c_2.a(c_2.c(ProductIdSizesAdapter, false)).i(reader, customScalarAdapters)
                    16 -> supplierCode = c_2.e.i(reader, customScalarAdapters)
                    17 -> supplyPrice = c_2.b(c_2.c(AmountAdapter, false)).i(reader, customScalarAdapters)
                    18 -> hasInventory = c_2.c.i(reader, customScalarAdapters)
                    // inventoryLevels is typed as a list of nullable entries and nests c_2.b
                    // inside c_2.a. binLocations, typed as a nullable list of non-null entries,
                    // nests the two the other way round.
                    19 -> inventoryLevels =
                        c_2.a(c_2.b(c_2.c(InventoryLevelAdapter, false))).i(reader, customScalarAdapters)
                    // customFields is the only key whose c_2.c wrapper is built with true, and
                    // toJson uses the same flag for it.
                    20 -> customFields = c_2.a(c_2.c(CustomFieldAdapter, true)).i(reader, customScalarAdapters)
                    21 -> productSuppliers = c_2.a(c_2.c(ProductSupplierAdapter, false)).i(reader, customScalarAdapters)
                    22 -> productCategory = c_2.b(c_2.c(CategoryAdapter, false)).i(reader, customScalarAdapters)
                    23 -> binLocations = c_2.b(c_2.a(c_2.c(LocationAdapter, false))).i(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Twelve keys are required, and a missing one throws the exception from c_2.w naming
            // it, checked in the order listed here. The other twelve locals may still be null and
            // are passed to ProductSummary as they are.
            if (id == null) throw com.google.common.util.concurrent.c_2.w(reader, "id")
            if (name == null) throw com.google.common.util.concurrent.c_2.w(reader, "name")
            if (sku == null) throw com.google.common.util.concurrent.c_2.w(reader, "sku")
            if (productCodes == null) throw com.google.common.util.concurrent.c_2.w(reader, "productCodes")
            if (tags == null) throw com.google.common.util.concurrent.c_2.w(reader, "tags")
            if (hasVariants == null) throw com.google.common.util.concurrent.c_2.w(reader, "hasVariants")
            if (images == null) throw com.google.common.util.concurrent.c_2.w(reader, "images")
            if (skuImages == null) throw com.google.common.util.concurrent.c_2.w(reader, "skuImages")
            if (hasInventory == null) throw com.google.common.util.concurrent.c_2.w(reader, "hasInventory")
            if (inventoryLevels == null) throw com.google.common.util.concurrent.c_2.w(reader, "inventoryLevels")
            if (customFields == null) throw com.google.common.util.concurrent.c_2.w(reader, "customFields")
            if (productSuppliers == null) throw com.google.common.util.concurrent.c_2.w(reader, "productSuppliers")

            // Arguments are passed by position, so they must stay in the order of the
            // ProductSummary constructor. Many neighbours are both String or both Boolean, so a
            // swap would still compile.
            return ProductSummary(id, name, variantName, sku, productCodes, description, brand, tags,
                productType, priceIncludingTax, priceExcludingTax, hasVariants, variantParentId, supplier,
                images, skuImages, supplierCode, supplyPrice, hasInventory, inventoryLevels, customFields,
                productSuppliers, productCategory, binLocations)
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProductSummary) {
            // Every key is written, optional ones included. Null values are passed to the same
            // adapters rather than being skipped here.
            writer.y("id")
            c_2.a.u(writer, customScalarAdapters, value.id)
            writer.y("name")
            c_2.a.u(writer, customScalarAdapters, value.name)
            writer.y("variantName")
            c_2.e.u(writer, customScalarAdapters, value.variantName)
            writer.y("sku")
            c_2.a.u(writer, customScalarAdapters, value.sku)
            writer.y("productCodes")
            // Keys typed as lists go through .A on their wrapper and the others through .u.
            // binLocations is typed as a nullable list and goes through .u.
            c_2.a(c_2.c(CodedTypeAdapter, false)).A(writer, customScalarAdapters, value.productCodes)
            writer.y("description")
            c_2.e.u(writer, customScalarAdapters, value.description)
            writer.y("brand")
            c_2.b(c_2.c(BrandAdapter, false)).u(writer, customScalarAdapters, value.brand)
            writer.y("tags")
            c_2.a(c_2.c(ProductNameAdapter, false)).A(writer, customScalarAdapters, value.tags)
            writer.y("productType")
            c_2.b(c_2.c(ProductTypeAdapter, false)).u(writer, customScalarAdapters, value.productType)
            writer.y("priceIncludingTax")
            c_2.b(c_2.c(PriceAdapter, false)).u(writer, customScalarAdapters, value.priceIncludingTax)
            writer.y("priceExcludingTax")
            c_2.b(c_2.c(DecimalValueAdapter, false)).u(writer, customScalarAdapters, value.priceExcludingTax)
            writer.y("hasVariants")
            c_2.c.u(writer, customScalarAdapters, value.hasVariants)
            writer.y("variantParentID")
            // The written key keeps the RESPONSE_NAMES spelling, so a round trip reads it back at
            // position 12.
            c_2.e.u(writer, customScalarAdapters, value.variantParentID)
            writer.y("supplier")
            c_2.b(c_2.c(NameAdapter, false)).u(writer, customScalarAdapters, value.supplier)
            writer.y("images")
            c_2.a(c_2.c(SizedImageAdapter, false)).A(writer, customScalarAdapters, value.images)
            writer.y("skuImages")
            c_2.a(c_2.c(ProductIdSizesAdapter, false)).A(writer, customScalarAdapters, value.skuImages)
            writer.y("supplierCode")
            c_2.e.u(writer, customScalarAdapters, value.supplierCode)
            writer.y("supplyPrice")
            c_2.b(c_2.c(AmountAdapter, false)).u(writer, customScalarAdapters, value.supplyPrice)
            writer.y("hasInventory")
            c_2.c.u(writer, customScalarAdapters, value.hasInventory)
            writer.y("inventoryLevels")
            c_2.a(c_2.b(c_2.c(InventoryLevelAdapter, false))).A(writer, customScalarAdapters, value.inventoryLevels)
            writer.y("customFields")
            c_2.a(c_2.c(CustomFieldAdapter, true)).A(writer, customScalarAdapters, value.customFields)
            writer.y("productSuppliers")
            c_2.a(c_2.c(ProductSupplierAdapter, false)).A(writer, customScalarAdapters, value.productSuppliers)
            writer.y("productCategory")
            c_2.b(c_2.c(CategoryAdapter, false)).u(writer, customScalarAdapters, value.productCategory)
            writer.y("binLocations")
            c_2.b(c_2.a(c_2.c(LocationAdapter, false))).u(writer, customScalarAdapters, value.binLocations)
        }
    }
}
