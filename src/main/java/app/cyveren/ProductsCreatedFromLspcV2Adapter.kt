/*
 * Same layout as ProductsCreatedFromLspcAdapter, except that the list elements are
 * LspcProductSecond, handled by LspcProductSecondAdapter. The V2 type still uses the key
 * productsCreatedFromLSPC. i reads the list while W returns 0. If the key never arrives, the null
 * goes to c_2.w under that name.
 */
package app.cyveren

import app.bravilio.LspcProductSecond
import app.bravilio.ProductsCreatedFromLspcV2
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object ProductsCreatedFromLspcV2Adapter : a_2<ProductsCreatedFromLspcV2> {
  public val fieldNames = listOf("productsCreatedFromLSPC")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ProductsCreatedFromLspcV2 {
    var products: List<LspcProductSecond>? = null
    while (true) {
      when (reader.W(fieldNames)) {
        // The declared List type holds non-null elements. The elements are adapted through
        // LspcProductSecondAdapter wrapped in Adapters.c with false.
        0 -> products =
            Adapters
                .a(Adapters.c(LspcProductSecondAdapter, false))
                .i(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductsCreatedFromLspcV2(
      products = products ?: c_2.w(reader, "productsCreatedFromLSPC")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductsCreatedFromLspcV2
  ) {
    writer.y("productsCreatedFromLSPC")
    // Writes through A and rebuilds the same adapter chain that i uses.
    Adapters
        .a(Adapters.c(LspcProductSecondAdapter, false))
        .A(writer, customScalarAdapters, value.products)
  }
}
