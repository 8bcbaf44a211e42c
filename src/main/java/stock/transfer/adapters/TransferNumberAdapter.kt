/*
 * Converts SendStockTransferPayload to and from JSON as a single transferNumber string, serving as
 * the nested object adapter inside SendStockTransferAdapter.
 */
package stock.transfer.adapters

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import stocktransfer.graphql.SendStockTransferPayload

object TransferNumberAdapter : Adapter<SendStockTransferPayload> {
    val RESPONSE_NAMES = listOf("transferNumber")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendStockTransferPayload {
        var transferNumber: String? = null
        while (true) {
            // Index 0 matches transferNumber; any other selectName result stops the loop, so the
            // variable stays null when the name is missing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> transferNumber = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing transferNumber is replaced by whatever c_2.w(reader, "transferNumber") yields.
        return SendStockTransferPayload(
            transferNumber = transferNumber ?: c_2.w(reader, "transferNumber")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendStockTransferPayload
    ) {
        // Only the name and string value go out; opening and closing the enclosing object is up to
        // the caller.
        writer.name("transferNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.transferNumber)
    }
}
