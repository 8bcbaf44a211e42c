/*
 * Parses and writes PriceIncludingTax as JSON holding one amount field in string form; the
 * fragment adapter treats the whole price as optional, yet amount inside it is required.
 */
package app.product

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PriceIncludingTaxAdapter : Adapter<PriceIncludingTax> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PriceIncludingTax {
    var amount: BigDecimal? = null
    while (true) {
      // A non-numeric string makes the BigDecimal constructor throw NumberFormatException, and a
      // null string fails the !! check.
      when (reader.selectName(RESPONSE_NAMES)) {
        
        // decimal scalar, carried as its string form
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val _amount = amount
    if (_amount == null) {
      c_2.w(reader, "amount")
      throw NullPointerException()
    }

    return PriceIncludingTax(_amount)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceIncludingTax,
  ) {
    writer.name("amount")
    // toString keeps the scale, so 5.00 is written as "5.00", not "5".
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
