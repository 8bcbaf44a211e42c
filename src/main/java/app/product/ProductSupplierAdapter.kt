/*
 * Reads and writes a ProductSupplier whose single price field is handed to PriceAdapter through
 * the obj(false) and nullable() wrappers; unlike the price adapters it rejects nothing, so a
 * missing price gives a null.
 */
package app.product

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.nullable
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductSupplierAdapter : Adapter<ProductSupplier> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ProductSupplier {
    var price: Price? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        
        0 -> price = PriceAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductSupplier(price)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductSupplier,
  ) {
    writer.name("price")
    // value.price may be null and is passed to the nullable() wrapper rather than to PriceAdapter
    // directly.
    PriceAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.price)
  }

  val RESPONSE_NAMES = listOf("price")
}
