/*
 * Mirrors CreateProductFromLspcV2Adapter for CreateProductFromLspcV2Second: it uses the same key,
 * createProductFromLSPCV2, but its nested value goes through ProductsCreatedFromLspcV2Adapter. i
 * loops on reader.W(fieldNames), keeps the value read for result 0 and leaves the loop on anything
 * else. u writes the key with y and then the nested value.
 */
package app.cyveren

import app.bravilio.CreateProductFromLspcV2Second
import app.bravilio.ProductsCreatedFromLspcV2
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object CreateProductFromLspcV2SecondAdapter : a_2<CreateProductFromLspcV2Second> {
  public val fieldNames = listOf("createProductFromLSPCV2")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CreateProductFromLspcV2Second {
    var productsCreatedFromLspcV2: ProductsCreatedFromLspcV2? = null
    while (true) {
      when (reader.W(fieldNames)) {
        // If the key repeats, each read overwrites the previous one, so the last occurrence wins.
        0 -> productsCreatedFromLspcV2 =
            Adapters.c(ProductsCreatedFromLspcV2Adapter, false).i(reader,
            customScalarAdapters) as ProductsCreatedFromLspcV2
        else -> break
      }
    }
    // If the key is absent, the null goes to c_2.w with the key name instead of into the
    // constructor.
    return CreateProductFromLspcV2Second(
      productsCreatedFromLspcV2 = productsCreatedFromLspcV2
          ?: c_2.w(reader, "createProductFromLSPCV2")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProductFromLspcV2Second
  ) {
    writer.y("createProductFromLSPCV2")
    Adapters.c(ProductsCreatedFromLspcV2Adapter, false).u(writer, customScalarAdapters,
        value.productsCreatedFromLspcV2)
  }
}
