/*
 * Maps a DestOutlet to and from the reader and writer types: i collects the single name field from
 * the reader and builds the object, and u writes that name back under the same key.
 */
package app.order.graphql

import com.apollographql.apollo.api.CustomScalarAdapters

public object DestOutletAdapter : l2.a_2<DestOutlet> {
  val fieldNames: List<String> = listOf("name")

  public override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters):
      DestOutlet {
    var _name: String? = null
    loop@ while (true) {
      when (reader.W(fieldNames)) {
        0 -> _name = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Reached only when the loop ended without ever setting a name.
    if(_name == null) com.google.common.util.concurrent.c_2.w(reader, "name")
    return DestOutlet(name = _name)
  }

  public override fun u(
    writer: p2.f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DestOutlet,
  ) {
    writer.y("name")
    l2.c_2.a.u(writer, customScalarAdapters, value.name)
  }
}
