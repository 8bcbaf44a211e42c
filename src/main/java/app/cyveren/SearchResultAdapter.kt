/*
 * Converts LspcSearch, with a required products list and an optional nextToken string. The import
 * alias means LspcProduct here is app.bravilio.Product, not app.bravilio.LspcProduct. The list
 * adapter adds an Adapters.b layer, and the list is declared with nullable elements.
 */
package app.cyveren

import app.bravilio.Product as LspcProduct
import app.bravilio.LspcSearch
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object SearchResultAdapter : a_2<LspcSearch> {
  public val fieldNames = listOf("products", "nextToken")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcSearch {
    var products: List<LspcProduct?>? = null
    var nextToken: String? = null
    while (true) {
      when (reader.W(fieldNames)) {
        0 -> products =
            Adapters
                .a(Adapters.b(Adapters.c(LspcProductAdapter2, false)))
                .i(reader, customScalarAdapters)
        // nextToken is read through Adapters.e into a nullable String, and below it gets no elvis,
        // so when the key is missing it simply stays null.
        1 -> nextToken = Adapters.e.i(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Only products is checked through c_2.w.
    return LspcSearch(
      products = products ?: c_2.w(reader, "products"),
      nextToken = nextToken
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: LspcSearch
  ) {
    writer.y("products")
    Adapters
        .a(Adapters.b(Adapters.c(LspcProductAdapter2, false)))
        .A(writer, customScalarAdapters, value.products)
    // The nextToken key is written even when its value is null.
    writer.y("nextToken")
    Adapters.e.u(writer, customScalarAdapters, value.nextToken)
  }
}
