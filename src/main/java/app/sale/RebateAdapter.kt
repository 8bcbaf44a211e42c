/*
 * Converts BalanceTaxExclusive to and from an object with one amount key. The value is held as
 * decimal text in JSON and as BigDecimal in Kotlin.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object RebateAdapter : Adapter<BalanceTaxExclusive> {
  val FIELDS = listOf("amount")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BalanceTaxExclusive {
    var _amount: BigDecimal? = null
    while (true) {
      when(reader.selectName(FIELDS)) {
        // Parsing from text keeps every digit and the scale. For example, "-3.005" becomes a
        // BigDecimal with scale 3. Null or non-numeric input throws here.
        0 -> _amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    return BalanceTaxExclusive(
      amount = amount,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BalanceTaxExclusive) {
    writer.name("amount")
    // BigDecimal.toString may use exponent form, for example for 1E+3. BigDecimal(String) accepts
    // that form, so the value round-trips.
    writer.value(value.amount.toString())
  }
}
