/*
 * Converts between the reader and writer types and CreateProductFromLspcV2, whose single key
 * createProductFromLSPCV2 is handled by ProductsCreatedFromLspcAdapter passed through Adapters.c
 * with false. i keeps reading while reader.W returns 0 and stops on any other result. u writes the
 * key with y and then hands the nested value to the same composed adapter.
 */
package app.cyveren

import app.bravilio.CreateProductFromLspcV2
import app.bravilio.ProductsCreatedFromLspc
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object CreateProductFromLspcV2Adapter : a_2<CreateProductFromLspcV2> {
  public val fieldNames = listOf("createProductFromLSPCV2")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CreateProductFromLspcV2 {
    var productsCreatedFromLspc: ProductsCreatedFromLspc? = null
    while (true) {
      when (reader.W(fieldNames)) {
        0 -> productsCreatedFromLspc =
            Adapters.c(ProductsCreatedFromLspcAdapter, false).i(reader,
            customScalarAdapters) as ProductsCreatedFromLspc
        else -> break
      }
    }
    // If the key never came up, the variable is still null, so the elvis passes the reader and the
    // key name to c_2.w.
    return CreateProductFromLspcV2(
      productsCreatedFromLspc = productsCreatedFromLspc
          ?: c_2.w(reader, "createProductFromLSPCV2")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProductFromLspcV2
  ) {
    // The key has to be written before its value, because u writes one name and value pair in that
    // order.
    writer.y("createProductFromLSPCV2")
    Adapters.c(ProductsCreatedFromLspcAdapter, false).u(writer, customScalarAdapters,
        value.productsCreatedFromLspc)
  }
}
