/*
 * Reads and writes the id field of CreateStockTransferPayload as a JSON string, serving as the
 * nested object adapter inside CreateStockTransferAdapter.
 */
package stock.transfer.adapters

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import stocktransfer.graphql.CreateStockTransferPayload

object StockTransferIdAdapter : Adapter<CreateStockTransferPayload> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateStockTransferPayload {
        var id: String? = null
        while (true) {
            // Index 0 is id; any other result ends the loop, leaving id null if the name was
            // absent.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When no id was read, the value passed on comes from c_2.w(reader, "id").
        return CreateStockTransferPayload(
            id = id ?: c_2.w(reader, "id")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateStockTransferPayload
    ) {
        // No beginObject or endObject here; the caller opens and closes the object.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
