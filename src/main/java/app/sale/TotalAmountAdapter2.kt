/*
 * Converts between the one-key "amount" record and ActionSuccessState. i turns the amount text
 * into a BigDecimal and hands a missing value to c_2.w before building the state; u writes the key
 * followed by the amount as text.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TotalAmountAdapter2 : a_2<ActionSuccessState> {
  val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )


  override fun i(
      reader: e_2, customScalarAdapters: CustomScalarAdapters,
  ): ActionSuccessState {
      var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // The loop runs until reader.W returns anything but 0, and a second case 0 replaces the
        // first amount.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

      if (amount == null) {
          com.google.common.util.concurrent.c_2.w(reader, "amount")
      }

      return ActionSuccessState(
          amount = amount
      )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
      value: ActionSuccessState
  ) {
    writer.y("amount")
      writer.F(value.amount.toString())
  }
}
