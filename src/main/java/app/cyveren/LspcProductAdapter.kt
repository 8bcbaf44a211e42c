/*
 * Reads and writes LspcProduct as two string keys, lspcID and productID, both through Adapters.a.
 * Inside i, the position a key holds in fieldNames chooses the variable it fills: result 0 fills
 * lspcId and result 1 fills productId. Any other result ends the loop. u writes the two keys in
 * the same order as fieldNames.
 */
package app.cyveren

import app.bravilio.LspcProduct
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object LspcProductAdapter : a_2<LspcProduct> {
  public val fieldNames = listOf("lspcID", "productID")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcProduct {
    var lspcId: String? = null
    var productId: String? = null
    while (true) {
      when (reader.W(fieldNames)) {
        // The cast to non-null String means a value that Adapters.a reads as null fails here with
        // a cast error.
        0 -> lspcId = Adapters.a.i(reader, customScalarAdapters) as String
        1 -> productId = Adapters.a.i(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Both keys are required. Each missing one is reported through c_2.w under its own name,
    // lspcID before productID.
    return LspcProduct(
      lspcId = lspcId ?: c_2.w(reader, "lspcID"),
      productId = productId ?: c_2.w(reader, "productID")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: LspcProduct
  ) {
    writer.y("lspcID")
    Adapters.a.u(writer, customScalarAdapters, value.lspcId)
    writer.y("productID")
    Adapters.a.u(writer, customScalarAdapters, value.productId)
  }
}
