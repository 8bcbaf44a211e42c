/*
 * Converts a Promotion to and from a four-field record. Reading stores each field in a local until
 * the loop ends, then requires name and id, while promoCode and promoCodeID may stay null. u
 * passes every field name to writer.y in list order, each followed by its value.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object PromoCodeAdapter2 : a_2<Promotion> {
    /**
     * Positions here match the numbered branches in i, 0 promoCode through 3 id, so the list and
     * the branches must change together.
     */
    val FIELD_NAMES = listOf(
      "promoCode",
      "promoCodeID",
      "name",
      "id",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Promotion {
      var promoCode: String? = null
      var promoCodeID: String? = null
      var name: String? = null
      var id: String? = null
      // A field seen twice keeps its last value; only a value outside 0..3 ends the loop.
      while(true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> promoCode = c_2.e.i(reader, customScalarAdapters)
          1 -> promoCodeID = c_2.e.i(reader, customScalarAdapters)
          2 -> name = c_2.a.i(reader, customScalarAdapters)
          3 -> id = c_2.a.i(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        com.google.common.util.concurrent.c_2.w(reader, "name")
        throw NullPointerException()
      }
      if (id == null) {
        com.google.common.util.concurrent.c_2.w(reader, "id")
        throw NullPointerException()
      }
      return Promotion(
        promoCode = promoCode,
        promoCodeID = promoCodeID,
        name = name,
        id = id
      )
    }

    /**
     * Nullable promoCode and promoCodeID are written through c_2.e, the same member used to read
     * them, rather than being skipped.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Promotion) {
      writer.y("promoCode")
      c_2.e.u(writer, customScalarAdapters, value.promoCode)
      writer.y("promoCodeID")
      c_2.e.u(writer, customScalarAdapters, value.promoCodeID)
      writer.y("name")
      c_2.a.u(writer, customScalarAdapters, value.name)
      writer.y("id")
      c_2.a.u(writer, customScalarAdapters, value.id)
    }
  }
