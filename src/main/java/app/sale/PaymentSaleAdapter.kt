/*
 * Reads a polymorphic sale-change entity into SaleChangeEntityVariantOne. It finds __typename
 * first. Then, for each of the Payment and SaleEntity type conditions that the typename satisfies,
 * it rewinds the reader and runs that fragment's adapter over the whole object. The two checks are
 * independent, so both fragments, one of them, or neither may be filled.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class PaymentSaleAdapter : a_2<app.sale.SaleChangeEntityVariantOne> {
  companion object {
    val typenameFieldNames = listOf("__typename")

    fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        app.sale.SaleChangeEntityVariantOne {
      var typename: String? = null
      var onPayment: app.sale.PaymentInfo2? = null
      var onSaleEntity: app.sale.OnSaleEntity1? = null
      // Keeps reading while the match result is 0 and stops at the first other result, so typename
      // holds the last __typename value seen.
      while(reader.W(typenameFieldNames) == 0) {
        typename = l2.c_2.a.i(reader, customScalarAdapters)
      }
      // No fragment can be chosen without a typename, so its absence fails the whole read rather
      // than returning an empty entity.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment whose type condition matches re-reads the object from the start
      if (k0.c_2.u(k0.c_2.U("Payment"), customScalarAdapters.a, typename,
          customScalarAdapters.b)) {
        reader.rewind()
        onPayment = PaymentAdapter.readPayment(reader, customScalarAdapters)
      }
      if (k0.c_2.u(k0.c_2.U("SaleEntity"), customScalarAdapters.a, typename,
          customScalarAdapters.b)) {
        reader.rewind()
        onSaleEntity = OnSaleEntity1Adapter.read(reader, customScalarAdapters)
      }
      return SaleChangeEntityVariantOne(
        `__typename` = typename,
        onPayment = onPayment,
        onSaleEntity = onSaleEntity
      )
    }
  }
}
