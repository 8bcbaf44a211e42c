/*
 * Builds SaleChangeEntityOne by first scanning for __typename, then letting each matching fragment
 * parser (Payment, then SaleEntity) read the same object again. Both, one or neither fragment may
 * end up filled.
 */
package app.sale

import l2.a
import l2.b
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

internal object PaymentOrSaleParser {
  val typenameFields = listOf("__typename")

  fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): SaleChangeEntityOne {
    var typename: String? = null
    loop@ while (true) {
      when (reader.W(typenameFields)) {
        0 -> typename = l2.c_2.a.i(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // Without a __typename key the object cannot be dispatched, so parsing stops here with
    // IllegalStateException.
    check(typename != null) { "__typename was not found" }

    // Each fragment whose type condition matches re-reads the object from its start
    var __apiPayment: PaymentFragment1? = null
    if (k0.c_2.u(k0.c_2.U("Payment"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
      // Needed because the typename loop has already moved the reader; without it the fragment
      // parser would start partway through the object.
      reader.rewind()
      __apiPayment = PaymentAdapter4.parsePayment(reader, customScalarAdapters)
    }

    var __apiSale: SaleEntityOne? = null
    if (k0.c_2.u(k0.c_2.U("SaleEntity"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
      reader.rewind()
      __apiSale = SaleEntityOneAdapter.fromJson(reader, customScalarAdapters)
    }

    return SaleChangeEntityOne(
        __typename = typename,
        onPayment = __apiPayment,
        onSaleEntity = __apiSale
    )
  }
}
