/*
 * Reads and writes an Image2 whose one required key, sizes, holds a nested object that
 * ImageUrlsAdapter turns into the Sizes1 inside the image.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

internal object SizesAdapter : l2.a_2<Image2> {
  val RESPONSE_NAMES: List<String> = listOf(
    "sizes"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Image2 {
    var sizes: Sizes1? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // The nested object goes through the same c(…, false) wrapper on read and on write, and a
        // missing sizes key ends in c_2.w.
        0 -> sizes = l2.c_2.c(ImageUrlsAdapter, false).i(reader, customScalarAdapters)
        else -> break
      }
    }
    return Image2(
      sizes = sizes ?: com.google.common.util.concurrent.c_2.w(reader, "sizes")
    )
  }

  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: Image2) {
    writer.y("sizes")
    l2.c_2.c(ImageUrlsAdapter, false).u(writer, customScalarAdapters, value.sizes)
  }
}
