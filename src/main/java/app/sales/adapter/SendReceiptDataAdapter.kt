/*
 * Reads and writes the object holding the "sendReceipt" field, passing its contents to
 * SendReceiptResultAdapter inside obj(false). The field is required: if it never appears, the
 * field name goes to c_2.w instead of a SendReceipt value.
 */
package app.sales.adapter

import app.sales.api.SendReceipt
import app.sales.api.SendReceiptData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object SendReceiptDataAdapter : Adapter<SendReceiptData> {
    val RESPONSE_NAMES: List<String> = listOf("sendReceipt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendReceiptData {
      var sendReceipt: SendReceipt? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A second "sendReceipt" in the same object would replace the first result, since the
          // loop keeps the last value read.
          0 -> sendReceipt = SendReceiptResultAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendReceiptData(
        sendReceipt = sendReceipt ?: c_2.w(reader, "sendReceipt")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendReceiptData) {
      writer.name("sendReceipt")
      SendReceiptResultAdapter.obj(false).toJson(writer, customScalarAdapters, value.sendReceipt)
    }
}
