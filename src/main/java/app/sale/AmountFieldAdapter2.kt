/*
 * Reads and writes a BalanceTaxInclusive as JSON with one "amount" field. fromJson loops over
 * field names and collects the decimal, then builds the object, while toJson writes the name and
 * its string value.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountFieldAdapter2 : Adapter<BalanceTaxInclusive> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BalanceTaxInclusive {
    var amount: BigDecimal? = null

    while (true) {
      // Index 0 is "amount", the only entry in RESPONSE_NAMES, and any other result leaves the
      // loop. Reordering that list would break the match.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return BalanceTaxInclusive(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BalanceTaxInclusive
  ) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
