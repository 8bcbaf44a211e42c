/*
 * Builds a VariantProductDetailsFragment from JSON: keys are matched against RESPONSE_NAMES, each
 * value goes to a string adapter, ProductSupplierAdapter or a price adapter, and required fields
 * are checked after the loop. The companion offers only reading, with no toJson; a missing
 * required field aborts with NullPointerException.
 */
package app.product

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.NullableStringAdapter
import l2.StringAdapter
import l2.list
import l2.nullable
import l2.obj
import com.apollographql.apollo.api.json.JsonReader

interface VariantProductDetailsFragmentAdapter : Adapter<VariantProductDetailsFragment> {
  @Suppress("UNCHECKED_CAST")
  companion object {
    /**
     * Each position is the index fromJson switches on, so 6 must stay productSuppliers and 8
     * priceExcludingTax.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "variantName",
        "sku",
        "imageThumbnailURL",
        "skuImageThumbnailURL",
        "productSuppliers",
        "priceIncludingTax",
        "priceExcludingTax"
    )

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VariantProductDetailsFragment {
      var id: String? = null
      var name: String? = null
      var variantName: String? = null
      var sku: String? = null
      var imageThumbnailURL: String? = null
      var skuImageThumbnailURL: String? = null
      var productSuppliers: List<ProductSupplier>? = null
      var priceIncludingTax: PriceIncludingTax? = null
      var priceExcludingTax: PriceExcludingTax? = null
      while (true) {
        // Keys may arrive in any order and a repeated key overwrites the earlier value; any result
        // outside 0 to 8 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String
          2 -> variantName = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
          3 -> sku = StringAdapter.fromJson(reader, customScalarAdapters) as String
          4 -> imageThumbnailURL = NullableStringAdapter.fromJson(reader, customScalarAdapters) as
              String?
          5 -> skuImageThumbnailURL = NullableStringAdapter.fromJson(reader, customScalarAdapters) as
              String?
          6 -> productSuppliers = ProductSupplierAdapter.obj(false).list()
              .fromJson(reader, customScalarAdapters)
          7 -> priceIncludingTax = PriceIncludingTaxAdapter.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> priceExcludingTax = PriceExcludingTaxAdapter.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked in the order id, name, sku, productSuppliers, so only the
      // first missing one is named to c_2.w before the throw.
      val _id = id
      if (_id == null) {
        c_2.w(reader, "id")
        throw NullPointerException()
      }
      val _name = name
      if (_name == null) {
        c_2.w(reader, "name")
        throw NullPointerException()
      }
      val _sku = sku
      if (_sku == null) {
        c_2.w(reader, "sku")
        throw NullPointerException()
      }
      // Only null is rejected: {"id":"v1","name":"Tee","sku":"T-1","productSuppliers":[]} passes,
      // giving no suppliers and five nulls.
      val _productSuppliers = productSuppliers
      if (_productSuppliers == null) {
        c_2.w(reader, "productSuppliers")
        throw NullPointerException()
      }

      // The underscored locals are the non-null copies; optional values pass through as read.
      return VariantProductDetailsFragment(
        _id,
      _name,
      variantName,
      _sku,
      imageThumbnailURL,
      skuImageThumbnailURL,
      _productSuppliers,
      priceIncludingTax,
      priceExcludingTax
      )
    }
  }
}
