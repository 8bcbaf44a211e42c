/*
 * Converts PriceIncludingTax to and from a single "amount" field, reading the decimal from a JSON
 * string and writing it with BigDecimal.toString; an input of "1E+3" is written back as "1E+3",
 * not "1000".
 */
package app.product.model

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapter for [PriceIncludingTax] objects, whose amount is a decimal string.
 */
object PriceAdapter : Adapter<PriceIncludingTax> {
    val fieldNames = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceIncludingTax {
        var amount: BigDecimal? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break@loop
            }
        }
        // If "amount" never appeared, the result comes from c_2.w(reader, "amount") instead of a
        // parsed value.
        return PriceIncludingTax(amount = amount ?: c_2.w(reader, "amount"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceIncludingTax) {
        writer.name("amount")
        writer.value(value.amount.toString())
    }
}
