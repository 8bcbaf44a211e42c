/*
 * Reads and writes a ProductCode as an object with two string keys, type and code, which may be
 * read in any order and are always written type first.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Builds ProductCode; ProductAdapter uses it for productCodes. Neither type nor code can be left
 * null without reaching c_2.w.
 */
internal object VariantOptionAdapter : l2.a_2<ProductCode> {
  val RESPONSE_NAMES: List<String> = listOf(
    "type",
    "code"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): ProductCode {
    var type: String? = null
    var code: String? = null
    while (true) {
      // Index 0 fills type and 1 fills code, following RESPONSE_NAMES. A key repeated in the
      // object overwrites the earlier value, and any other index ends the loop.
      when (reader.W(RESPONSE_NAMES)) {
        0 -> type = l2.c_2.a.i(reader, customScalarAdapters)
        1 -> code = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductCode(
      type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type"),
      code = code ?: com.google.common.util.concurrent.c_2.w(reader, "code")
    )
  }

  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: ProductCode) {
    writer.y("type")
    l2.c_2.a.u(writer, customScalarAdapters, value.type)
    writer.y("code")
    l2.c_2.a.u(writer, customScalarAdapters, value.code)
  }
}
