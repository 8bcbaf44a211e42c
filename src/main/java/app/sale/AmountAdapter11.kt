/*
 * Converts between the one-key "amount" record and ActionFailureState. i parses the amount text
 * into a BigDecimal, passes the reader and key to c_2.w if none was read, and then builds the
 * state; u writes the key followed by the amount's string form.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter11 : a_2<ActionFailureState> {
  val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )


  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ActionFailureState {
      var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // Malformed text makes the BigDecimal constructor throw NumberFormatException, and a
        // repeated case 0 overwrites the earlier value.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

      if (amount == null) {
          com.google.common.util.concurrent.c_2.w(reader, "amount")
      }

      return ActionFailureState(
          amount = amount
      )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ActionFailureState
  ) {
    writer.y("amount")
      writer.F(value.amount.toString())
  }
}
