/*
 * Converts a Product to and from a six-field record covering its id, name, variant name, sku and
 * two thumbnail URLs. The read loop gathers fields into locals. After it ends, id, name and sku
 * are required, while variantName and both URL fields are left null when absent. Writing passes
 * all six in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object VariantAdapter : a_2<Product> {
    /**
     * Positions 0 to 5 here are the branch numbers in i, for example 3 is sku.
     */
    val FIELD_NAMES = listOf(
      "id",
      "name",
      "variantName",
      "sku",
      "imageThumbnailURL",
      "skuImageThumbnailURL",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Product {
      var id: String? = null
      var name: String? = null
      var variantName: String? = null
      var sku: String? = null
      var imageThumbnailURL: String? = null
      var skuImageThumbnailURL: String? = null
      while(true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> id = c_2.a.i(reader, customScalarAdapters)
          1 -> name = c_2.a.i(reader, customScalarAdapters)
          // variantName, imageThumbnailURL and skuImageThumbnailURL use c_2.e while the required
          // fields use c_2.a, matching u.
          2 -> variantName = c_2.e.i(reader, customScalarAdapters)
          3 -> sku = c_2.a.i(reader, customScalarAdapters)
          4 -> imageThumbnailURL = c_2.e.i(reader, customScalarAdapters)
          5 -> skuImageThumbnailURL = c_2.e.i(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        com.google.common.util.concurrent.c_2.w(reader, "id")
        throw NullPointerException()
      }
      if (name == null) {
        com.google.common.util.concurrent.c_2.w(reader, "name")
        throw NullPointerException()
      }
      // sku is checked last, so a Product with only sku missing still fails after id and name
      // pass.
      if (sku == null) {
        com.google.common.util.concurrent.c_2.w(reader, "sku")
        throw NullPointerException()
      }
      return Product(
        id = id,
        name = name,
        variantName = variantName,
        sku = sku,
        imageThumbnailURL = imageThumbnailURL,
        skuImageThumbnailURL = skuImageThumbnailURL
      )
    }

    /**
     * Nullable fields are written too, not omitted, each name passed to writer.y before its value.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Product) {
      writer.y("id")
      c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("name")
      c_2.a.u(writer, customScalarAdapters, value.name)
      writer.y("variantName")
      c_2.e.u(writer, customScalarAdapters, value.variantName)
      writer.y("sku")
      c_2.a.u(writer, customScalarAdapters, value.sku)
      writer.y("imageThumbnailURL")
      c_2.e.u(writer, customScalarAdapters, value.imageThumbnailURL)
      writer.y("skuImageThumbnailURL")
      c_2.e.u(writer, customScalarAdapters, value.skuImageThumbnailURL)
    }
  }
