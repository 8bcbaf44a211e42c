/*
 * Reads and writes the single amount key of a PriceTotalTaxInclusive2. The BigDecimal is carried
 * as JSON text: it is parsed with toBigDecimal and written back with toString.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountAdapter7 : Adapter<PriceTotalTaxInclusive2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceTotalTaxInclusive2 {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The !! throws if nextString returns null, and non-numeric text throws
                // NumberFormatException. Text such as "12.50" becomes 12.50 with scale 2.
                0 -> amount = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        return PriceTotalTaxInclusive2(
            amount = amount ?: c_2.w(reader, "amount"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceTotalTaxInclusive2) {
        writer.name("amount")
        // toString keeps the scale, so 12.50 is written as "12.50", though some values come out in
        // exponent form, such as 1E+3.
        writer.value(value.amount.toString())
    }

    private val RESPONSE_NAMES = listOf("amount")
}
