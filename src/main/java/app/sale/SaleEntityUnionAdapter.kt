/*
 * Reads the SaleChangeEntity2 union in passes: the first takes only __typename, and each fragment,
 * Payment and SaleEntity, is parsed after reader.rewind() when its check on that typename
 * succeeds. The two checks are independent, so both, one or neither fragment may be set, while the
 * typename is always kept.
 */
package app.sale

import l2.a
import l2.a_2
import l2.b
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class SaleEntityUnionAdapter : a_2<SaleChangeEntity2> {
  companion object {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    @JvmStatic
    fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        SaleChangeEntity2 {
      var __typename: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = l2.c_2.a
              .i(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename makes checkNotNull throw IllegalStateException with this message,
      // since both fragment checks need the value.
      val __typenameValue = checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each fragment is read again from the start only when the typename satisfies its type condition
      var onPayment_PaymentFragment: Payment?  = null
      if (k0.c_2.u(k0.c_2.U("Payment"), customScalarAdapters.a, __typenameValue, customScalarAdapters.b)) {
        // The typename loop has already advanced the reader, so it is rewound before the fragment
        // parser reads.
        reader.rewind()
        onPayment_PaymentFragment = PaymentParser.fromReader(reader, customScalarAdapters)
      }
      var onSaleEntity_OnSaleEntity: OnSaleEntity2? = null
      if (k0.c_2.u(k0.c_2.U("SaleEntity"), customScalarAdapters.a, __typenameValue, customScalarAdapters.b)) {
        // Rewound again because the Payment parse, if it ran, also advanced the reader.
        reader.rewind()
        onSaleEntity_OnSaleEntity = OnSaleEntity2Adapter.fromJson(reader, customScalarAdapters)
      }
      return SaleChangeEntity2(
        __typename = __typenameValue,
        onPayment = onPayment_PaymentFragment,
        onSaleEntity = onSaleEntity_OnSaleEntity
      )
    }
  }
}
