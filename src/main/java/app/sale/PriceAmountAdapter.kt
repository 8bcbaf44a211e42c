/*
 * Converts a single-field amount object to and from ServiceFee3, parsing the amount text straight
 * into a BigDecimal.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object PriceAmountAdapter : a_2<ServiceFee3> {
  val amountFieldNames = listOf("amount")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ServiceFee3 {
    var amount: BigDecimal? = null
    while(true) {
      when(reader.W(amountFieldNames)) {
        // The !! throws NullPointerException on a null string, and the BigDecimal constructor
        // throws NumberFormatException on text such as "abc" while accepting "1E+3".
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    // Required field must have been present in the response
    if (amount == null) {
      com.google.common.util.concurrent.c_2.w(reader, "amount")
      throw NullPointerException()
    }
    return ServiceFee3(
      amount = amount
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceFee3,
  ) {
    writer.y("amount")
    // BigDecimal.toString keeps the scale, so writing and then reading gives back an equal amount;
    // for example, 2.50 stays 2.50.
    writer.F(value.amount.toString())
  }
}
