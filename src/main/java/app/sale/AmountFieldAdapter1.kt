/*
 * Maps a PriceTaxInclusive to and from JSON holding one "amount" field. The number travels as a
 * string, so BigDecimal keeps every decimal digit.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountFieldAdapter1 : Adapter<PriceTaxInclusive> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PriceTaxInclusive {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The string is parsed exactly, so "19.99" gives 19.99. A JSON null for this field fails
        // at the !! assertion.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return PriceTaxInclusive(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceTaxInclusive
  ) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
