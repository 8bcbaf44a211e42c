/*
 * Outer adapter of the items-sold chain: it reads the single "productGetItemsSoldByOutlet" field
 * and passes its object to ItemsSoldByOutletListAdapter. That adapter in turn passes each array
 * element to ItemsSoldByOutletItemAdapter. The field is required, so its absence goes to c_2.w.
 */
package app.sales.adapter

import app.sales.api.ProductGetItemsSoldByOutlet
import app.sales.api.ProductGetItemsSoldByOutletData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object ProductGetItemsSoldByOutletDataAdapter : Adapter<ProductGetItemsSoldByOutletData> {
    val RESPONSE_NAMES: List<String> = listOf("productGetItemsSoldByOutlet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductGetItemsSoldByOutletData {
      var productGetItemsSoldByOutlet: ProductGetItemsSoldByOutlet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) supplies the start and end of the nested object, since
          // ItemsSoldByOutletListAdapter reads only field names and values.
          0 -> productGetItemsSoldByOutlet = ItemsSoldByOutletListAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductGetItemsSoldByOutletData(
        productGetItemsSoldByOutlet = productGetItemsSoldByOutlet ?: c_2.w(reader, "productGetItemsSoldByOutlet")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductGetItemsSoldByOutletData) {
      writer.name("productGetItemsSoldByOutlet")
      // Writing mirrors reading: one name, then the nested object through the same obj(false)
      // wrapper.
      ItemsSoldByOutletListAdapter.obj(false).toJson(writer, customScalarAdapters, value.productGetItemsSoldByOutlet)
    }
}
