/*
 * Reads and writes the thumb and standard strings of an image's size set as a Sizes1, using the
 * same steps as the Sizes adapter.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Builds Sizes1, the type SizesAdapter nests under "sizes"; ImageLinksAdapter reads the same
 * two keys into Sizes instead.
 */
internal object ImageUrlsAdapter : l2.a_2<Sizes1> {
  val RESPONSE_NAMES: List<String> = listOf(
    "thumb",
    "standard"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Sizes1 {
    var thumb: String? = null
    var standard: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> thumb = l2.c_2.a.i(reader, customScalarAdapters)
        1 -> standard = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both keys are required: if either one is absent, its null goes to c_2.w, named by the key.
    return Sizes1(
      thumb = thumb ?: com.google.common.util.concurrent.c_2.w(reader, "thumb"),
      standard = standard ?: com.google.common.util.concurrent.c_2.w(reader, "standard")
    )
  }

  /**
   * Writes thumb before standard, in RESPONSE_NAMES order, and emits both keys every time because
   * neither property is treated as optional.
   */
  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: Sizes1) {
    writer.y("thumb")
    l2.c_2.a.u(writer, customScalarAdapters, value.thumb)
    writer.y("standard")
    l2.c_2.a.u(writer, customScalarAdapters, value.standard)
  }
}
