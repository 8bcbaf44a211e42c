package app.cyveren

import app.bravilio.LspcProductSecond
import app.bravilio.ProductsCreatedFromLspcV2
import com.google.common.util.concurrent.c_2
import app.adapter.Adapter
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.jsonio.JsonReader
import app.jsonio.JsonWriter

public object ProductsCreatedFromLspcV2Adapter : Adapter<ProductsCreatedFromLspcV2> {
  /**
   * This is the same JSON name ProductsCreatedFromLspcAdapter reads. Only the element type
   * differs, parsed by LspcProductSecondAdapter.
   */
  public val fieldNames = listOf("productsCreatedFromLSPC")

  override fun i(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductsCreatedFromLspcV2 {
    var products: List<LspcProductSecond>? = null
    while (true) {
      when (reader.W(fieldNames)) {
        0 -> products =
            Adapters
                .a(Adapters.c(LspcProductSecondAdapter, false))
                .i(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent list leads to c_2.w with the reader and "productsCreatedFromLSPC".
    return ProductsCreatedFromLspcV2(
      products = products ?: c_2.w(reader, "productsCreatedFromLSPC")
    )
  }

  override fun u(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductsCreatedFromLspcV2
  ) {
    // Mirrors i: the name comes first, then the list through the same element adapter.
    writer.y("productsCreatedFromLSPC")
    Adapters
        .a(Adapters.c(LspcProductSecondAdapter, false))
        .A(writer, customScalarAdapters, value.products)
  }
}
