/*
 * Reads and writes a Price as one "amount" field, parsing the decimal string into a BigDecimal and
 * writing it back with toString, so scale survives: "19.90" stays "19.90".
 */
package app.product.model

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountAdapter2 : Adapter<Price> {
    val fieldNames = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Price {
        var amount: BigDecimal? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // A null string fails the !! check, and malformed text makes the BigDecimal
                // constructor throw.
                0 -> amount = BigDecimal(reader.nextString()!!)
                else -> break@loop
            }
        }
        return Price(amount = amount ?: c_2.w(reader, "amount"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Price) {
        writer.name("amount")
        writer.value(value.amount.toString())
    }
}
