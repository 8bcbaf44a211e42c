/*
 * Builds an Outlet from a reader and writes one back out, using two fields, "id" then "name". Both
 * fields pass through c_2.a in each direction. When reading, either field that is still null after
 * the loop is handed to c_2.w with its name.
 */
package app.purchaseorders.adapter

import app.purchaseorders.Outlet
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object OutletAdapter : a_2<Outlet> {
  /**
   * Each name's position in this list is its case number in i: 0 is id and 1 is name. Reordering
   * the list means renumbering the when branches.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "name")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Outlet {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> id = c_2.a.i(reader, customScalarAdapters)
        1 -> name = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    return Outlet(
      id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
      name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, `value`: Outlet) {
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, value.id)
    writer.y("name")
    c_2.a.u(writer, customScalarAdapters, value.name)
  }
}
