/*
 * Reads and writes a ProductType holding one required name. The loop stops at any reader.W result
 * other than 0, a missing name throws via c_2.w, and writing emits the single name key.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductTypeAdapter : a_2<ProductType> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("name")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductType {
    var name: String? = null

    loop@ while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> name = c_2.a.i(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    if (name == null) {
      throw com.google.common.util.concurrent.c_2.w(reader, "name")
    }

    return ProductType(
        name = name!!
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductType,
  ) {
    writer.y("name")
    c_2.a.u(writer, customScalarAdapters, value.name)
  }
}
