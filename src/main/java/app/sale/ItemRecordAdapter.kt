/*
 * Maps the five-key payment type record to PaymentType and back. i collects values into nullable
 * locals while reader.W yields cases 0 to 4, and stops on any other result. It then checks the
 * three identifying fields before constructing the object. u writes each key in list order,
 * directly before its value.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ItemRecordAdapter : a_2<PaymentType> {
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "typeID",
    "name",
    "nameChangedByUser",
    "config"
  )


  override fun i(
      reader: e_2, customScalarAdapters: CustomScalarAdapters,
  ): PaymentType {
      var id: String? = null
  var typeID: Int? = null
  var name: String? = null
  var nameChangedByUser: Boolean? = null
    var config: Any? = null

    while (true) {
      // If a key's case comes up twice, the later read overwrites the earlier one.
      when (reader.W(RESPONSE_NAMES)) {
        0 -> id = c_2.a.i(reader, customScalarAdapters)
        1 -> typeID = c_2.b.i(reader, customScalarAdapters)
        2 -> name = c_2.a.i(reader, customScalarAdapters)
        3 -> nameChangedByUser = c_2.h.i(reader, customScalarAdapters)
        4 -> config = c_2.i.i(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      com.google.common.util.concurrent.c_2.w(reader, "id")
    }
      if (typeID == null) {
          com.google.common.util.concurrent.c_2.w(reader, "typeID")
      }
      if (name == null) {
          com.google.common.util.concurrent.c_2.w(reader, "name")
    }

    // The wire key typeID feeds the property typeId, and u reads typeId back under the same key,
    // so renaming either side must keep this pairing.
    return PaymentType(
        id = id,
        typeId = typeID,
        name = name,
      nameChangedByUser = nameChangedByUser,
      config = config
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentType
  ) {
    writer.y("id")
    c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("typeID")
      c_2.b.u(writer, customScalarAdapters, value.typeId)
    writer.y("name")
      c_2.a.u(writer, customScalarAdapters, value.name)
      writer.y("nameChangedByUser")
      c_2.h.u(writer, customScalarAdapters, value.nameChangedByUser)
      writer.y("config")
      c_2.i.u(writer, customScalarAdapters, value.config)
  }
}
