/*
 * Follows the same flow as PaymentSaleAdapter but produces SaleChangeEntity. __typename is read
 * first, and each matching type condition triggers a rewind and a fragment read. Payment is parsed
 * by PaymentAdapter2.read into a PaymentSummary and SaleEntity by OnSaleEntityAdapter.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class PaymentSaleAlternateAdapter : a_2<app.sale.SaleChangeEntity> {
  companion object {
    val typenameFieldNames = listOf("__typename")

    fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        app.sale.SaleChangeEntity {
      var typename: String? = null
      var onPayment: app.sale.PaymentSummary? = null
      var onSaleEntity: app.sale.OnSaleEntity? = null
      while(reader.W(typenameFieldNames) == 0) {
        typename = l2.c_2.a.i(reader, customScalarAdapters)
      }
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment whose type condition matches re-reads the object from the start
      if (k0.c_2.u(k0.c_2.U("Payment"), customScalarAdapters.a, typename,
          customScalarAdapters.b)) {
        reader.rewind()
        // Throws if the payment object lacks any of id, amount, paymentDate or paymentType, so a
        // Payment typename with partial data aborts this whole read.
        onPayment = PaymentAdapter2.read(reader, customScalarAdapters)
      }
      if (k0.c_2.u(k0.c_2.U("SaleEntity"), customScalarAdapters.a, typename,
          customScalarAdapters.b)) {
        reader.rewind()
        onSaleEntity = OnSaleEntityAdapter.read(reader, customScalarAdapters)
      }
      return SaleChangeEntity(
        `__typename` = typename,
        onPayment = onPayment,
        onSaleEntity = onSaleEntity
      )
    }
  }
}
