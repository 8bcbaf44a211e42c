/*
 * Maps a TaxTotal to and from a JSON object whose only field, amount, is a decimal sent as a
 * string.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

public object CreditAmountAdapter : a_2<TaxTotal> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxTotal {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // Parsing from text avoids any rounding through double, so "0.10" stays
                    // exactly 0.10.
                    amount = BigDecimal(reader.nextString()!!)
                }
                else -> break
            }
        }
        if (amount == null) {
            c_2.w(reader, "amount")
        }
        return TaxTotal(amount)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TaxTotal,
    ) {
        writer.name("amount")
        // BigDecimal.toString may use exponent form, as in "3E+2", and the string constructor in
        // fromJson reads that back to the same value.
        writer.value(value.amount.toString())
    }

    private val FIELD_NAMES: List<String> = listOf("amount")
}
