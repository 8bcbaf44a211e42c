/*
 * Converts ProductsCreatedFromLspc, whose key productsCreatedFromLSPC holds a list of LspcProduct.
 * The list adapter is built by wrapping LspcProductAdapter first in Adapters.c with false and then
 * in Adapters.a. Both i and u build that same chain again on each call.
 */
package app.cyveren

import app.bravilio.LspcProduct
import app.bravilio.ProductsCreatedFromLspc
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object ProductsCreatedFromLspcAdapter : a_2<ProductsCreatedFromLspc> {
  public val fieldNames = listOf("productsCreatedFromLSPC")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ProductsCreatedFromLspc {
    var products: List<LspcProduct>? = null
    while (true) {
      when (reader.W(fieldNames)) {
        // An empty list is non-null, so it passes the elvis below without reaching c_2.w.
        0 -> products =
            Adapters
                .a(Adapters.c(LspcProductAdapter, false))
                .i(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductsCreatedFromLspc(
      products = products ?: c_2.w(reader, "productsCreatedFromLSPC")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductsCreatedFromLspc
  ) {
    writer.y("productsCreatedFromLSPC")
    // Writing calls A on the composed adapter rather than u, while reading uses i.
    Adapters
        .a(Adapters.c(LspcProductAdapter, false))
        .A(writer, customScalarAdapters, value.products)
  }
}
