/*
 * Converts a receipt-sending result between JSON and SendReceipt: a required success flag and an
 * optional nested Error. Only success falls back to c_2.w when absent. The error is read through
 * ErrorAdapter and stays null if it is absent or null.
 */
package app.sales.adapter

import app.sales.api.Error
import app.sales.api.SendReceipt
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object SendReceiptResultAdapter : Adapter<SendReceipt> {
    val RESPONSE_NAMES: List<String> = listOf("success", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendReceipt {
      var success: Boolean? = null
      var error: Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a result carry "error": null without ErrorAdapter being called for it.
          1 -> error = ErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendReceipt(
        success = success ?: c_2.w(reader, "success"),
        error = error
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendReceipt) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("error")
      // A null error is still written, as an explicit JSON null under "error".
      ErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
    }
}
