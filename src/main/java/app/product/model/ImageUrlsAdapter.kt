/*
 * Reads and writes a Sizes1 made of two required strings, thumb and original. The reading loop
 * stops at the first reader.W result outside 0 and 1. It then throws via c_2.w for whichever key
 * is missing, checking thumb first. Writing emits both keys in list order.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ImageUrlsAdapter : a_2<Sizes1> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("thumb", "original")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Sizes1 {
    var thumb: String? = null

    var original: String? = null

    loop@ while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> thumb = c_2.a.i(reader, customScalarAdapters)
        1 -> original = c_2.a.i(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    if (thumb == null) {
      throw com.google.common.util.concurrent.c_2.w(reader, "thumb")
    }

    if (original == null) {
      throw com.google.common.util.concurrent.c_2.w(reader, "original")
    }

    return Sizes1(
        thumb = thumb!!,
        original = original!!
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Sizes1,
  ) {
    writer.y("thumb")
    c_2.a.u(writer, customScalarAdapters, value.thumb)
    writer.y("original")
    c_2.a.u(writer, customScalarAdapters, value.original)
  }
}
