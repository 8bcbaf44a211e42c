/*
 * Builds a Picklist from one JSON object in two passes: first its __typename, then, after
 * rewinding the reader, the PicklistAdapter fragment fields from that same object. Rewinding needs
 * a buffered object, which is why SaleAdapter wraps this adapter with obj(true).
 */
package app.sales.adapter

import app.sales.api.Picklist
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import app.graphql.adapters.PicklistAdapter

object PicklistItemAdapter : Adapter<Picklist> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Picklist {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // rewind() must come before this call. Without it, the fragment adapter would start after
      // the object's last field had already been consumed by the loop above.
      val picklistFragment = PicklistAdapter.fromJson(p2.e_2.of(reader), customScalarAdapters)
      return Picklist(
        typename = typename ?: c_2.w(reader, "__typename"),
        picklistFragment = picklistFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Picklist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields are written into the same object right after __typename, not under a
      // name of their own.
      PicklistAdapter.toJson(p2.f_2.of(writer), customScalarAdapters, value.picklistFragment)
    }
}
