/*
 * Reads and writes TotalLoyalty as a JSON object with one amount field. The amount is carried as a
 * decimal string, so its BigDecimal scale survives both ways.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object DepositAdapter : Adapter<TotalLoyalty> {
  val FIELDS = listOf("amount")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalLoyalty {
    var _amount: BigDecimal? = null
    while (true) {
      when(reader.selectName(FIELDS)) {
        // The !! fails if nextString yields null. BigDecimal rejects non-numeric text with
        // NumberFormatException.
        0 -> _amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    return TotalLoyalty(
      amount = amount,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TotalLoyalty) {
    writer.name("amount")
    // toString keeps the scale, so an amount read as "0.10" is written back as "0.10", not "0.1".
    writer.value(value.amount.toString())
  }
}
