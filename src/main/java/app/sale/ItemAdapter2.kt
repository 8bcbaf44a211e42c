/*
 * Reads and writes PaymentType22 records field by field. i fills one nullable local per when case
 * as reader.W yields 0 to 4, and any other result ends the loop. It then hands id, typeID and name
 * to c_2.w if they are still null, and constructs the object. u emits each of the five names
 * followed by its value, in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ItemAdapter2 : a_2<PaymentType22> {
  /**
   * The when branches in i pair 0..4 with these names in this order, so reordering the list
   * without renumbering those branches would fill the wrong locals.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "typeID",
    "name",
    "nameChangedByUser",
    "config"
  )


  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      PaymentType22 {
      var id: String? = null
  var typeID: Int? = null
  var name: String? = null
  var nameChangedByUser: Boolean? = null
    var config: Any? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // id and name are read and written through the same c_2.a adapter, while typeID, the flag
        // and config each use their own.
        0 -> id = c_2.a.i(reader, customScalarAdapters)
        1 -> typeID = c_2.b.i(reader, customScalarAdapters)
        2 -> name = c_2.a.i(reader, customScalarAdapters)
        3 -> nameChangedByUser = c_2.h.i(reader, customScalarAdapters)
        4 -> config = c_2.i.i(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id, typeID and name go through this check; nameChangedByUser and config may stay null.
    if (id == null) {
      com.google.common.util.concurrent.c_2.w(reader, "id")
    }
      if (typeID == null) {
          com.google.common.util.concurrent.c_2.w(reader, "typeID")
      }
      if (name == null) {
          com.google.common.util.concurrent.c_2.w(reader, "name")
    }

    return PaymentType22(
        id = id,
        typeID = typeID,
        name = name,
      nameChangedByUser = nameChangedByUser,
      config = config
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentType22
  ) {
    writer.y("id")
      c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("typeID")
      c_2.b.u(writer, customScalarAdapters, value.typeID)
      writer.y("name")
      c_2.a.u(writer, customScalarAdapters, value.name)
    writer.y("nameChangedByUser")
      c_2.h.u(writer, customScalarAdapters, value.nameChangedByUser)
      writer.y("config")
    c_2.i.u(writer, customScalarAdapters, value.config)
  }
}
