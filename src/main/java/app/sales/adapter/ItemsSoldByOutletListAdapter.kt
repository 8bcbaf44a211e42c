/*
 * Reads and writes the object that wraps the per-outlet list, passing each array element to
 * ItemsSoldByOutletItemAdapter. list() walks the array, and obj(false) opens and closes every
 * element object around the item adapter's field loop.
 */
package app.sales.adapter

import app.sales.api.ItemsSoldByOutlet
import app.sales.api.ProductGetItemsSoldByOutlet
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object ItemsSoldByOutletListAdapter : Adapter<ProductGetItemsSoldByOutlet> {
    val RESPONSE_NAMES: List<String> = listOf("itemsSoldByOutlet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductGetItemsSoldByOutlet {
      var itemsSoldByOutlet: List<ItemsSoldByOutlet>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array yields an empty list rather than null, so only an absent field reaches
          // c_2.w.
          0 -> itemsSoldByOutlet = ItemsSoldByOutletItemAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductGetItemsSoldByOutlet(
        itemsSoldByOutlet = itemsSoldByOutlet ?: c_2.w(reader, "itemsSoldByOutlet")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductGetItemsSoldByOutlet) {
      writer.name("itemsSoldByOutlet")
      // This uses the same adapter chain as fromJson, so output elements keep the order of
      // value.itemsSoldByOutlet.
      ItemsSoldByOutletItemAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.itemsSoldByOutlet)
    }
}
