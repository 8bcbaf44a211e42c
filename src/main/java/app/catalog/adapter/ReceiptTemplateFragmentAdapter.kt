/*
 * Maps the id, name and isA4 keys of a JSON object to a ReceiptTemplateFragment and back. All
 * three keys are required: after the loop, a key that never appeared makes missingField throw, and
 * the checks run in the order id, name, isA4. Writing emits the three pairs without opening an
 * object, so ReceiptTemplateAdapter can call it partway through an object.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import l2.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReceiptTemplateFragmentAdapter : Adapter<ReceiptTemplateFragment> {
  val names = listOf("id", "name", "isA4")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiptTemplateFragment {
    var id: String? = null
    var name: String? = null
    var isA4: Boolean? = null
    while(true) {
      // Branch numbers are positions in names. If a key is repeated, its last value is kept.
      when (reader.selectName(names)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isA4 = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReceiptTemplateFragment(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      isA4 = isA4 ?: missingField(reader, "isA4"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReceiptTemplateFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("isA4")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isA4)
  }
}
