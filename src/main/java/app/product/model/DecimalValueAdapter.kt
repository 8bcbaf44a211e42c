/*
 * Converts PriceExcludingTax to and from a lone "amount" field. The decimal arrives as a JSON
 * string and is written with BigDecimal.toString, so "0.50" goes back out as "0.50".
 */
package app.product.model

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapter for [PriceExcludingTax] objects, whose amount is a decimal string.
 */
object DecimalValueAdapter : Adapter<PriceExcludingTax> {
    val fieldNames = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceExcludingTax {
        var amount: BigDecimal? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // The !! fails on a null string, and BigDecimal throws on text such as "abc"; a
                // repeated key overwrites the earlier value.
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break@loop
            }
        }
        return PriceExcludingTax(amount = amount ?: c_2.w(reader, "amount"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceExcludingTax) {
        writer.name("amount")
        writer.value(value.amount.toString())
    }
}
