/*
 * Maps TipAmount to and from a JSON object containing only amount, stored as a decimal string so
 * the exact BigDecimal value is kept.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object SurchargeAdapter : Adapter<TipAmount> {
  val FIELDS = listOf("amount")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TipAmount {
    var _amount: BigDecimal? = null
    while (true) {
      when(reader.selectName(FIELDS)) {
        // If the text is not a valid decimal, the BigDecimal constructor throws before the loop
        // continues.
        0 -> _amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    // A missing amount leads to the fallback call with "amount".
    val amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    return TipAmount(
      amount = amount,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TipAmount) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }
}
