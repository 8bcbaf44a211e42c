/*
 * Reads and writes TotalTax22 with a single amount field carried as a decimal string. Callers must
 * already be inside the JSON object, because neither method begins or ends it.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountValueAdapter2 : Adapter<TotalTax22> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalTax22 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break
            }
        }
        // If the loop ends without an amount, the field name is passed to c_2.w in place of a
        // value.
        return TotalTax22(
            amount = amount ?: c_2.w(reader, "amount")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TotalTax22) {
        writer.name("amount")
        writer.value(value.amount.toString())
    }

    val fieldNames = listOf(
        "amount"
    )
}
