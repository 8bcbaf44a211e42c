/*
 * Handles LspcProductSecond exactly as LspcProductAdapter handles LspcProduct. The keys lspcID and
 * productID map to positions 0 and 1 of fieldNames, and both are read and written as non-null
 * strings through Adapters.a. i fills the variables in whatever order the keys arrive. u always
 * writes lspcID first and productID second.
 */
package app.cyveren

import app.bravilio.LspcProductSecond
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object LspcProductSecondAdapter : a_2<LspcProductSecond> {
  public val fieldNames = listOf("lspcID", "productID")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcProductSecond {
    var lspcId: String? = null
    var productId: String? = null
    while (true) {
      when (reader.W(fieldNames)) {
        0 -> lspcId = Adapters.a.i(reader, customScalarAdapters) as String
        1 -> productId = Adapters.a.i(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // If neither key was seen, the lspcID check comes first, so c_2.w gets the name lspcID.
    return LspcProductSecond(
      lspcId = lspcId ?: c_2.w(reader, "lspcID"),
      productId = productId ?: c_2.w(reader, "productID")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: LspcProductSecond
  ) {
    writer.y("lspcID")
    Adapters.a.u(writer, customScalarAdapters, value.lspcId)
    writer.y("productID")
    Adapters.a.u(writer, customScalarAdapters, value.productId)
  }
}
