/*
 * Converts between the one-key "amount" record and PriceTaxInclusive2. i parses the text into a
 * BigDecimal, reports a missing value through c_2.w, and then builds the object; u writes the key
 * and the amount's string form.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TaxAmountAdapter4 : a_2<PriceTaxInclusive2> {
  val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )


  override fun i(
      reader: e_2, customScalarAdapters: CustomScalarAdapters,
  ): PriceTaxInclusive2 {
      var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // A null string fails at !! with NullPointerException, and non-numeric text makes the
        // BigDecimal constructor throw.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

      if (amount == null) {
          com.google.common.util.concurrent.c_2.w(reader, "amount")
      }

      return PriceTaxInclusive2(
          amount = amount
      )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
      value: PriceTaxInclusive2
  ) {
    writer.y("amount")
      writer.F(value.amount.toString())
  }
}
