/*
 * Turns a one-field record into a CostUnit and back, with amount required and held as a BigDecimal
 * parsed from text.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object TaxAmountAdapter3 : a_2<CostUnit> {
    val FIELD_NAMES = listOf("amount")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CostUnit {
      var amount: BigDecimal? = null
      // A repeated amount field overwrites the earlier one; the loop ends only on a value other
      // than 0.
      while(true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> amount = BigDecimal(reader.nextString()!!)
          else -> break
        }
      }
      // Without an amount no CostUnit is built; a NullPointerException follows the c_2.w call.
      if (amount == null) {
        com.google.common.util.concurrent.c_2.w(reader, "amount")
        throw NullPointerException()
      }
      return CostUnit(
        amount = amount
      )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CostUnit) {
      writer.y("amount")
      writer.F(value.amount.toString())
    }
  }
