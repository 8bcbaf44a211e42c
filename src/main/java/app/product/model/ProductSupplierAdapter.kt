/*
 * Reads and writes a ProductSupplier whose three properties are all optional. It throws for no
 * missing key, so absent keys stay null in the result. Price is read and written through c_2.b
 * around c_2.c(AmountAdapter2, false). Writing emits all three keys even when their values are
 * null.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductSupplierAdapter : a_2<ProductSupplier> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("supplierName", "code", "price")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ProductSupplier {
    var supplierName: String? = null

    var code: String? = null

    var price: Price? = null

    // A repeated key overwrites the earlier value, and any result outside 0..2 ends the loop.
    loop@ while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> supplierName = c_2.e.i(reader, customScalarAdapters)
        1 -> code = c_2.e.i(reader, customScalarAdapters)
        2 -> price = c_2.b(c_2.c(AmountAdapter2, false)).i(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return ProductSupplier(
        supplierName = supplierName,
        code = code,
        price = price
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductSupplier,
  ) {
    writer.y("supplierName")
    c_2.e.u(writer, customScalarAdapters, value.supplierName)

    writer.y("code")
    c_2.e.u(writer, customScalarAdapters, value.code)

    writer.y("price")
    c_2.b(c_2.c(AmountAdapter2, false)).u(writer, customScalarAdapters,
        value.price)
  }
}
