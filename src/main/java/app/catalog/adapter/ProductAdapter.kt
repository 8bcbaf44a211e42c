/*
 * Converts a catalog product between JSON and MobileSellingProduct through two companion
 * functions. fromJson gathers 18 keys into local variables and then builds the product, and toJson
 * writes the same keys in the same order. Nested values go to the price, image, code, option and
 * inventory adapters, and each is wrapped in l2.c_2 layers that are the same on read and on write.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

internal abstract class ProductAdapter : l2.a_2<MobileSellingProduct> {
  companion object {
    /**
     * Each key's position is its branch number in fromJson: "sku" at 9 lands in branch 9 and
     * "inventoryLevels" at 17 in branch 17, so inserting or reordering a key means renumbering
     * every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "deletedAt",
      "isComposite",
      "hasInventory",
      "hasVariants",
      "id",
      "isActive",
      "skuImages",
      "images",
      "name",
      "sku",
      "productCodes",
      "variantName",
      "variantCount",
      "variantParentID",
      "priceIncludingTax",
      "priceExcludingTax",
      "variantOptions",
      "inventoryLevels"
    )

    fun fromJson(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): MobileSellingProduct {
      // Every field starts null so that an absent key can be told apart from a value. Six stay
      // nullable in the result (deletedAt, variantName, variantCount, variantParentID and both
      // prices), and the other twelve must be filled.
      var deletedAt: Any? = null
      var isComposite: Boolean? = null
      var hasInventory: Boolean? = null
      var hasVariants: Boolean? = null
      var id: String? = null
      var isActive: Boolean? = null
      var skuImages: List<SkuImage>? = null
      var images: List<Image2>? = null
      var name: String? = null
      var sku: String? = null
      var productCodes: List<ProductCode>? = null
      var variantName: String? = null
      var variantCount: Any? = null
      var variantParentID: String? = null
      var priceIncludingTax: PriceIncludingTax? = null
      var priceExcludingTax: PriceExcludingTax? = null
      var variantOptions: List<VariantOption>? = null
      var inventoryLevels: List<InventoryLevel?>? = null
      // Keys may arrive in any order, and a repeated key just overwrites the earlier value; any
      // result outside 0 to 17 ends the loop.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // deletedAt and variantCount are held as Any? and read with c_2.i, unlike the typed
          // booleans and strings around them.
          0 -> deletedAt = l2.c_2.i.i(reader, customScalarAdapters)
          1 -> isComposite = l2.c_2.c.i(reader, customScalarAdapters)
          2 -> hasInventory = l2.c_2.c.i(reader, customScalarAdapters)
          3 -> hasVariants = l2.c_2.c.i(reader, customScalarAdapters)
          4 -> id = l2.c_2.a.i(reader, customScalarAdapters)
          5 -> isActive = l2.c_2.c.i(reader, customScalarAdapters)
          6 -> skuImages = l2.c_2.a(l2.c_2.c(SizesAdapter2, false)).i(reader, customScalarAdapters)
          7 -> images = l2.c_2.a(l2.c_2.c(SizesAdapter, false)).i(reader, customScalarAdapters)
          8 -> name = l2.c_2.a.i(reader, customScalarAdapters)
          9 -> sku = l2.c_2.a.i(reader, customScalarAdapters)
          10 -> productCodes = l2.c_2.a(l2.c_2.c(VariantOptionAdapter, false)).i(reader, customScalarAdapters)
          // variantName and variantParentID use c_2.e rather than c_2.a, which matches their
          // nullable result fields.
          11 -> variantName = l2.c_2.e.i(reader, customScalarAdapters)
          12 -> variantCount = l2.c_2.i.i(reader, customScalarAdapters)
          13 -> variantParentID = l2.c_2.e.i(reader, customScalarAdapters)
          // Both prices are wrapped in b and, unlike every list field, get no c_2.w fallback
          // below, so a missing price stays null.
          14 -> priceIncludingTax = l2.c_2.b(l2.c_2.c(IncludingTaxAdapter, false)).i(reader, customScalarAdapters)
          15 -> priceExcludingTax = l2.c_2.b(l2.c_2.c(ExcludingTaxAdapter, false)).i(reader, customScalarAdapters)
          16 -> variantOptions = l2.c_2.a(l2.c_2.c(NameValueAdapter, false)).i(reader, customScalarAdapters)
          // Only inventoryLevels adds a b layer inside the list and passes true to c, which
          // matches its element type InventoryLevel?, the one list here whose items are declared
          // nullable.
          17 -> inventoryLevels = l2.c_2.a(l2.c_2.b(l2.c_2.c(InventoryLevelAdapter, true))).i(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields still missing after the loop reach c_2.w with their key: a product lacking
      // "sku" sends null to c_2.w(reader, "sku"), while a missing variantName just stays null.
      return MobileSellingProduct(
        deletedAt = deletedAt,
        isComposite = isComposite ?: com.google.common.util.concurrent.c_2.w(reader, "isComposite"),
        hasInventory = hasInventory ?: com.google.common.util.concurrent.c_2.w(reader, "hasInventory"),
        hasVariants = hasVariants ?: com.google.common.util.concurrent.c_2.w(reader, "hasVariants"),
        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
        isActive = isActive ?: com.google.common.util.concurrent.c_2.w(reader, "isActive"),
        skuImages = skuImages ?: com.google.common.util.concurrent.c_2.w(reader, "skuImages"),
        images = images ?: com.google.common.util.concurrent.c_2.w(reader, "images"),
        name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
        sku = sku ?: com.google.common.util.concurrent.c_2.w(reader, "sku"),
        productCodes = productCodes ?: com.google.common.util.concurrent.c_2.w(reader, "productCodes"),
        variantName = variantName,
        variantCount = variantCount,
        variantParentID = variantParentID,
        priceIncludingTax = priceIncludingTax,
        priceExcludingTax = priceExcludingTax,
        variantOptions = variantOptions ?: com.google.common.util.concurrent.c_2.w(reader, "variantOptions"),
        inventoryLevels = inventoryLevels ?: com.google.common.util.concurrent.c_2.w(reader, "inventoryLevels")
      )
    }

    /**
     * Writes all 18 keys in RESPONSE_NAMES order, null values included, using the same adapter
     * chain each field was read with so that read and write stay in step.
     */
    fun toJson(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: MobileSellingProduct) {
      writer.y("deletedAt")
      l2.c_2.i.u(writer, customScalarAdapters, value.deletedAt)
      writer.y("isComposite")
      l2.c_2.c.u(writer, customScalarAdapters, value.isComposite)
      writer.y("hasInventory")
      l2.c_2.c.u(writer, customScalarAdapters, value.hasInventory)
      writer.y("hasVariants")
      l2.c_2.c.u(writer, customScalarAdapters, value.hasVariants)
      writer.y("id")
      l2.c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("isActive")
      l2.c_2.c.u(writer, customScalarAdapters, value.isActive)
      writer.y("skuImages")
      // List fields go through A on the wrapped adapter and single values use u, each with the
      // same wrappers as in fromJson.
      l2.c_2.a(l2.c_2.c(SizesAdapter2, false)).A(writer, customScalarAdapters, value.skuImages)
      writer.y("images")
      l2.c_2.a(l2.c_2.c(SizesAdapter, false)).A(writer, customScalarAdapters, value.images)
      writer.y("name")
      l2.c_2.a.u(writer, customScalarAdapters, value.name)
      writer.y("sku")
      l2.c_2.a.u(writer, customScalarAdapters, value.sku)
      writer.y("productCodes")
      l2.c_2.a(l2.c_2.c(VariantOptionAdapter, false)).A(writer, customScalarAdapters, value.productCodes)
      writer.y("variantName")
      l2.c_2.e.u(writer, customScalarAdapters, value.variantName)
      writer.y("variantCount")
      l2.c_2.i.u(writer, customScalarAdapters, value.variantCount)
      writer.y("variantParentID")
      l2.c_2.e.u(writer, customScalarAdapters, value.variantParentID)
      writer.y("priceIncludingTax")
      l2.c_2.b(l2.c_2.c(IncludingTaxAdapter, false)).u(writer, customScalarAdapters, value.priceIncludingTax)
      writer.y("priceExcludingTax")
      l2.c_2.b(l2.c_2.c(ExcludingTaxAdapter, false)).u(writer, customScalarAdapters, value.priceExcludingTax)
      writer.y("variantOptions")
      l2.c_2.a(l2.c_2.c(NameValueAdapter, false)).A(writer, customScalarAdapters, value.variantOptions)
      writer.y("inventoryLevels")
      l2.c_2.a(l2.c_2.b(l2.c_2.c(InventoryLevelAdapter, true))).A(writer, customScalarAdapters, value.inventoryLevels)
    }
  }
}
