/*
 * Reads and writes CreateStockTransferData as JSON through Apollo's Adapter contract, delegating
 * the nested createStockTransfer object to StockTransferIdAdapter wrapped so that a JSON null is
 * accepted. fromJson and toJson handle only that one field.
 */
package stock.transfer.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import stocktransfer.graphql.CreateStockTransferData
import stocktransfer.graphql.CreateStockTransferPayload

object CreateStockTransferAdapter : Adapter<CreateStockTransferData> {
    val RESPONSE_NAMES = listOf("createStockTransfer")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateStockTransferData {
        var _createStockTransfer: CreateStockTransferPayload? = null
        while (true) {
            // Index 0 is the createStockTransfer name; any other result ends the loop, leaving the
            // field null if that name never appeared.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _createStockTransfer = Adapters.nullable(
                    Adapters.obj(
                        StockTransferIdAdapter,
                        false,
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateStockTransferData(
            createStockTransfer = _createStockTransfer
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateStockTransferData
    ) {
        // Only the name and value are written; the enclosing beginObject and endObject are left to
        // the caller.
        writer.name("createStockTransfer")
        Adapters.nullable(
            Adapters.obj(
                StockTransferIdAdapter,
                false,
            )
        ).toJson(writer, customScalarAdapters, value.createStockTransfer)
    }
}
