/*
 * Handles JSON for CashDiscount, whose only field "amount" is carried as a decimal string.
 * fromJson collects it in a loop before building the object, and toJson writes it back.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountFieldAdapter5 : Adapter<CashDiscount> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CashDiscount {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return CashDiscount(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CashDiscount
  ) {
    // Only the name and value are written, with no beginObject or endObject. The caller must
    // already have the enclosing object open.
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
