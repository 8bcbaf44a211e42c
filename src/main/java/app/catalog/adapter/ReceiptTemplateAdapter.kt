/*
 * Reads and writes a ReceiptTemplate whose fragment fields share one JSON object with __typename.
 * Reading takes __typename, rewinds, and then lets ReceiptTemplateFragmentAdapter read id, name
 * and isA4 from that same object. Writing emits __typename followed by the fragment adapter's
 * fields at the same level.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReceiptTemplateAdapter : Adapter<ReceiptTemplate> {
  val names = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiptTemplate {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(names)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val mobileSellingReceiptTemplateFragment =
        ReceiptTemplateFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Because the fragment is read first, an object that lacks both isA4 and __typename fails on
    // isA4.
    return ReceiptTemplate(
      __typename = __typename ?: missingField(reader, "__typename"),
      mobileSellingReceiptTemplateFragment = mobileSellingReceiptTemplateFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReceiptTemplate,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ReceiptTemplateFragmentAdapter.toJson(writer, customScalarAdapters, value.mobileSellingReceiptTemplateFragment)
  }
}
