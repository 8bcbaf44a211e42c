/*
 * Converts an Amount1 with a single decimal amount to and from JSON, carrying the number as text
 * in both directions.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

public object FeeAmountAdapter : a_2<Amount1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount1 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // Only index 0 is stored; any other selectName result ends the loop, so amount
                    // stays null if its field was never reached.
                    amount = BigDecimal(reader.nextString()!!)
                }
                else -> break
            }
        }
        if (amount == null) {
            c_2.w(reader, "amount")
        }
        return Amount1(amount)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Amount1,
    ) {
        writer.name("amount")
        // The amount is written as a JSON string, not a number, which is the form fromJson reads
        // with nextString.
        writer.value(value.amount.toString())
    }

    private val FIELD_NAMES: List<String> = listOf("amount")
}
