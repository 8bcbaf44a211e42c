/*
 * Converts an Outlet to and from a single id field, which c_2.a reads and writes.
 */
package app.inventory.adapters

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.inventory2.Outlet
import p2.e_2
import p2.f_2

object IdAdapter : a_2<Outlet> {
  val RESPONSE_NAMES = listOf("id")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Outlet {
    var id: String? = null

    // The loop repeats while the index is 0, and any other index ends reading.
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> id = c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no id was read, the reader and the field name go to c_2.w instead.
    return Outlet(id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"))
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Outlet) {
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, value.id)
  }
}
