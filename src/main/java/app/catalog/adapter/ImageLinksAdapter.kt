/*
 * Reads and writes a Sizes object with two required string keys, thumb and standard, and always
 * writes them in that order.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

internal object ImageLinksAdapter : l2.a_2<Sizes> {
  val RESPONSE_NAMES: List<String> = listOf(
    "thumb",
    "standard"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Sizes {
    var thumb: String? = null
    var standard: String? = null
    // Keys may come in any order: 0 fills thumb and 1 fills standard, following their positions in
    // RESPONSE_NAMES, and any other result ends the loop.
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> thumb = l2.c_2.a.i(reader, customScalarAdapters)
        1 -> standard = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key that never appeared leaves its variable null, which then goes to c_2.w under that
    // key's name.
    return Sizes(
      thumb = thumb ?: com.google.common.util.concurrent.c_2.w(reader, "thumb"),
      standard = standard ?: com.google.common.util.concurrent.c_2.w(reader, "standard")
    )
  }

  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: Sizes) {
    writer.y("thumb")
    l2.c_2.a.u(writer, customScalarAdapters, value.thumb)
    writer.y("standard")
    l2.c_2.a.u(writer, customScalarAdapters, value.standard)
  }
}
