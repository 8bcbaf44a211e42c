/*
 * Maps pagination data between JSON and PageInfo: the two cursors, the hasNextPage flag and
 * __typename. Fields arrive in any order and are gathered into local variables. They are checked
 * together only once the loop ends, so an absent one is noticed after the whole object has been
 * read. toJson emits the four names in list order.
 */
package app.sales.adapter

import app.sales.api.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object PageInfoAdapter : Adapter<PageInfo> {
    /**
     * Index order here drives the when branches below: 0 and 1 are the cursors, 2 is the Boolean
     * flag and 3 is the type name.
     */
    val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
      var startCursor: String? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent cursor is not stored as null; the field name goes to c_2.w instead, because both
      // cursors are non-null strings here.
      return PageInfo(
        startCursor = startCursor ?: c_2.w(reader, "startCursor"),
        endCursor = endCursor ?: c_2.w(reader, "endCursor"),
        hasNextPage = hasNextPage ?: c_2.w(reader, "hasNextPage"),
        typename = typename ?: c_2.w(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
      writer.name("startCursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
