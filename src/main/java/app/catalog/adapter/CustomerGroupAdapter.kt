/*
 * Reads and writes CustomerGroup2, a group with id, groupId and name, all three required. Reading
 * fills them from the matching positions of RESPONSE_NAMES, and writing emits them in the same
 * order.
 */
package app.catalog.adapter

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object CustomerGroupAdapter : a_2<CustomerGroup2> {
  val RESPONSE_NAMES: List<String> = listOf("id", "groupId", "name")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CustomerGroup2 {
    var id: String? = null
    var groupId: String? = null
    var name: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // id and groupId are kept as separate values, so reading one never fills the other.
        0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
        1 -> groupId = l2.c_2.a.i(reader, customScalarAdapters)
        2 -> name = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field has a default. Any of the three still null here goes to c_2.w with its own name;
    // for example, name goes there when only id and groupId arrived.
    return CustomerGroup2(
      id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
      groupId = groupId ?: com.google.common.util.concurrent.c_2.w(reader, "groupId"),
      name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerGroup2,
  ) {
    // Output order is id, groupId, name, matching RESPONSE_NAMES.
    writer.y("id")
    l2.c_2.a.u(writer, customScalarAdapters, value.id)
    writer.y("groupId")
    l2.c_2.a.u(writer, customScalarAdapters, value.groupId)
    writer.y("name")
    l2.c_2.a.u(writer, customScalarAdapters, value.name)
  }
}
