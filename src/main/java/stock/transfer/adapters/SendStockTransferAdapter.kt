/*
 * Maps SendStockTransferData to and from JSON under Apollo's Adapter contract, with the nested
 * sendStockTransfer object handled by TransferNumberAdapter inside a nullable wrapper. That single
 * field is the only one read or written.
 */
package stock.transfer.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import stocktransfer.graphql.SendStockTransferData
import stocktransfer.graphql.SendStockTransferPayload

object SendStockTransferAdapter : Adapter<SendStockTransferData> {
    val RESPONSE_NAMES = listOf("sendStockTransfer")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendStockTransferData {
        var _sendStockTransfer: SendStockTransferPayload? = null
        while (true) {
            // A 0 from selectName matches sendStockTransfer; any other value stops reading, so a
            // missing key yields a null payload.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _sendStockTransfer = Adapters.nullable(
                    Adapters.obj(
                        TransferNumberAdapter,
                        false,
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SendStockTransferData(
            sendStockTransfer = _sendStockTransfer
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendStockTransferData
    ) {
        // This writes the name and value only, so the caller must already have opened the
        // surrounding JSON object.
        writer.name("sendStockTransfer")
        Adapters.nullable(
            Adapters.obj(
                TransferNumberAdapter,
                false,
            )
        ).toJson(writer, customScalarAdapters, value.sendStockTransfer)
    }
}
