/*
 * Converts a payment object between its streamed field form and PaymentSummary. read passes each
 * incoming field to a per-field adapter and rejects the result unless all four fields were seen.
 * write emits the same four names in list order with the same adapters, so the two directions stay
 * symmetric. Both functions sit in the companion object and are called statically, as
 * PaymentSaleAlternateAdapter does.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class PaymentAdapter2 : a_2<PaymentSummary> {
  companion object {
    /**
     * Positions in this list match the branch numbers in read, so reordering the list means
     * renumbering the branches.
     */
    val paymentFieldNames = listOf("id", "amount", "paymentDate", "paymentType")

    fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters): PaymentSummary {
      var id: String? = null
      var amount: Amount3? = null
      var paymentDate: Any? = null
      var paymentType: PaymentType? = null
      // Runs until the match result falls outside 0..3; a field repeated in the input overwrites
      // its earlier value.
      while(true) {
        when(reader.W(paymentFieldNames)) {
          0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
          1 -> amount = l2.c_2.c(AmountAdapter9.instance, false).i(reader,
              customScalarAdapters)
          2 -> paymentDate = l2.c_2.d.i(reader, customScalarAdapters)
          3 -> paymentType = l2.c_2.c(CategoryAdapter, false).i(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required fields must have been present in the response
      if (id == null) {
        // Reached only when id never appeared; if this call returns, the NullPointerException
        // below still aborts the read.
        com.google.common.util.concurrent.c_2.w(reader, "id")
        throw NullPointerException()
      }
      if (amount == null) {
        com.google.common.util.concurrent.c_2.w(reader, "amount")
        throw NullPointerException()
      }
      if (paymentDate == null) {
        com.google.common.util.concurrent.c_2.w(reader, "paymentDate")
        throw NullPointerException()
      }
      if (paymentType == null) {
        com.google.common.util.concurrent.c_2.w(reader, "paymentType")
        throw NullPointerException()
      }
      return PaymentSummary(
        id = id,
        amount = amount,
        paymentDate = paymentDate,
        paymentType = paymentType
      )
    }

    fun write(
      writer: f_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentSummary,
    ) {
      writer.y("id")
      l2.c_2.a.u(writer, customScalarAdapters, value.id)
      writer.y("amount")
      l2.c_2.c(AmountAdapter9.instance, false).u(writer, customScalarAdapters,
          value.amount)
      writer.y("paymentDate")
      l2.c_2.d.u(writer, customScalarAdapters, value.paymentDate)
      writer.y("paymentType")
      l2.c_2.c(CategoryAdapter, false).u(writer, customScalarAdapters,
          value.paymentType)
    }
  }
}
