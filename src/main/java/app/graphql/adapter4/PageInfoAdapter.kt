/*
 * Converts a pageInfo JSON object to a PageInfo and back; the connection adapter nests it through
 * Adapters.obj. fromJson reads keys into nullable locals until selectName gives an index outside
 * the list, then builds the value. toJson writes the three name/value pairs in a fixed order.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.model.PageInfo
import com.google.common.util.concurrent.c_2

public object PageInfoAdapter : Adapter<PageInfo> {
  /**
   * selectName returns a position in this list, so the when branches in fromJson depend on its
   * order: "hasNextPage" gives 2 and lands in the Boolean branch.
   */
  public val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null

    // Neither method opens or closes an object, so the reader and writer must already be inside
    // one. A key that appears twice keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Required fields: a missing one is reported as a missing-field error
    return PageInfo(
      startCursor = startCursor ?: c_2.w(reader, "startCursor"),
      endCursor = endCursor ?: c_2.w(reader, "endCursor"),
      hasNextPage = hasNextPage ?: c_2.w(reader, "hasNextPage")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo,
  ) {
    writer.name("startCursor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
