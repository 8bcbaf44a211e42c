/*
 * Reads and writes an Amount2, whose one field amount travels as the string form of a BigDecimal.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

public object LimitAmountAdapter : a_2<Amount2> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount2 {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // A value like "5.00" keeps scale 2, so BigDecimal equals treats it as unequal
                    // to 5.0, though compareTo finds them the same.
                    amount = BigDecimal(reader.nextString()!!)
                }
                else -> break
            }
        }
        if (amount == null) {
            c_2.w(reader, "amount")
        }
        return Amount2(amount)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Amount2,
    ) {
        writer.name("amount")
        // Writing toString gives back the scale that was read.
        writer.value(value.amount.toString())
    }

    private val FIELD_NAMES: List<String> = listOf("amount")
}
