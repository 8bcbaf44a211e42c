/*
 * Maps one outlet's sold-item tally between JSON and ItemsSoldByOutlet. The count is a string on
 * the wire in both directions and is held as a BigDecimal in memory.
 */
package app.sales.adapter

import app.sales.api.ItemsSoldByOutlet
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

object ItemsSoldByOutletItemAdapter : Adapter<ItemsSoldByOutlet> {
    val RESPONSE_NAMES: List<String> = listOf("outletID", "itemsSoldCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemsSoldByOutlet {
      var outletId: String? = null
      var itemsSoldCount: BigDecimal? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> outletId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The count is read as a string and parsed to a BigDecimal
          1 -> itemsSoldCount = BigDecimal(reader.nextString()!!)
          else -> break
        }
      }
      // Both fields are required: a name that never appears falls through to c_2.w with the reader
      // and that JSON name. A name seen twice keeps its last value.
      return ItemsSoldByOutlet(
        outletId = outletId ?: c_2.w(reader, "outletID"),
        itemsSoldCount = itemsSoldCount ?: c_2.w(reader, "itemsSoldCount")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemsSoldByOutlet) {
      writer.name("outletID")
      StringAdapter.toJson(writer, customScalarAdapters, value.outletId)

      writer.name("itemsSoldCount")
      // BigDecimal.toString keeps the scale, so a count read in as "12.50" is written back as
      // "12.50", not "12.5".
      writer.value(value.itemsSoldCount.toString())
    }
}
