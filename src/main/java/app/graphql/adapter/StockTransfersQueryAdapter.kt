/*
 * Maps the stock transfers query's data object to and from StockTransfersQueryData. Its single
 * stockTransfers field is delegated to StockTransferConnectionAdapter.
 */
package app.graphql.adapter

import app.graphql2.StockTransfers
import app.graphql2.StockTransfersQueryData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StockTransfersQueryAdapter : Adapter<StockTransfersQueryData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StockTransfersQueryData {
        var stockTransfers: StockTransfers? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the connection object without buffering, and nullable() maps a
                // JSON null to a null stockTransfers.
                0 -> stockTransfers = StockTransferConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No check follows the loop, so a response without stockTransfers yields null, just as a
        // JSON null does.
        return StockTransfersQueryData(stockTransfers = stockTransfers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StockTransfersQueryData) {
        writer.name("stockTransfers")
        StockTransferConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
                value.stockTransfers)
    }

    internal val RESPONSE_NAMES = listOf(
        "stockTransfers",
    )
}
