/*
 * Maps PageInfo to and from JSON as two string cursors and a boolean hasNextPage, all three
 * treated as required. It neither begins nor ends the surrounding object itself.
 */
package app.graphql.adapter2

import app.graphql.model.PageInfo
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PageInfoAdapter : Adapter<PageInfo> {
   /**
    * Positions are the selectName results handled in fromJson: 0 is startCursor, 1 is endCursor
    * and 2 is hasNextPage.
    */
   public val RESPONSE_KEYS: List<String> =
      listOf("startCursor", "endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    // The loop ends on any selectName result other than 0, 1 or 2, and a name read twice keeps its
    // last value.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hasNextPage is held as a nullable Boolean, so a false read from JSON still counts as
    // present; only a key that never appeared reaches c_2.w.
    return PageInfo(
      startCursor = startCursor ?: c_2.w(reader, "startCursor"),
      endCursor = endCursor ?: c_2.w(reader, "endCursor"),
      hasNextPage = hasNextPage ?: c_2.w(reader, "hasNextPage")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
    writer.name("startCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
