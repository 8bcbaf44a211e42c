/*
 * Despite its name, this maps the ServiceFee type, which SaleParser reads for serviceFee. The
 * value round-trips as a decimal string under "amount".
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object BigDecimalAdapter : a_2<ServiceFee> {
  val amountFields = listOf("amount")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ServiceFee {
    var amount: BigDecimal? = null
    loop@ while (true) {
      when (reader.W(amountFields)) {
        0 -> amount = BigDecimal(reader.nextString()!!)

        else -> break@loop
      }
    }
    // An empty object ends the loop at once and fails here, since amount stays null.
    check(amount != null) { com.google.common.util.concurrent.c_2.w(reader, "amount") }
    return ServiceFee(
        amount = amount
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ServiceFee) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
