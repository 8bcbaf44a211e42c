/*
 * Reads and writes an Outlet whose fragment fields sit in the same JSON object as __typename.
 * Reading takes two passes: it first picks out __typename, then rewinds and hands that same object
 * to OutletFragmentAdapter. Writing emits __typename and then the fragment fields by hand, with no
 * nested object.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import l2.StringAdapter
import l2.nullable
import l2.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletAdapter : Adapter<Outlet> {
  val names = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlet {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(names)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding is needed so that the fragment read starts from the beginning of the object rather
    // than from where the first pass stopped.
    reader.rewind()
    val mobileSellingOutletFragment = OutletFragmentAdapter.readFrom(p2.e_2.of(reader), customScalarAdapters)
    // __typename is checked only after the fragment has been read, so an error from the fragment
    // surfaces first.
    return Outlet(
      __typename = __typename ?: missingField(reader, "__typename"),
      mobileSellingOutletFragment = mobileSellingOutletFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Outlet,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The outlet fragment's fields are written inline at the same level as __typename
    val outletFragment = value.mobileSellingOutletFragment
    // Only these five fragment fields are written. Any field added to OutletFragment must also be
    // written here, or it is left out of the output.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, outletFragment.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, outletFragment.name)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, outletFragment.currency)
    writer.name("currencySymbol")
    StringAdapter.toJson(writer, customScalarAdapters, outletFragment.currencySymbol)
    writer.name("attributes")
    AttributesAdapter.obj().nullable().toJson(writer, customScalarAdapters, outletFragment.attributes)
  }
}
