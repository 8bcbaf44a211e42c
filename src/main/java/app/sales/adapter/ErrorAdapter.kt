/*
 * Converts between a JSON object holding "code" and "message" and an Error value. Fields may be
 * read in any order but are always written in a fixed one. The object's braces are left to the
 * caller, as the obj() wrappers elsewhere in this package supply them.
 */
package app.sales.adapter

import app.sales.api.Error
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object ErrorAdapter : Adapter<Error> {
    /**
     * Each index in this list is the number matched in fromJson's when, so reordering or inserting
     * a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
      var code: Int? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Error(
        code = code,
        message = message ?: c_2.w(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
      writer.name("code")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
