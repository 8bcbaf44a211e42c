/*
 * Carries BigDecimal values as JSON strings in both directions, which keeps scale and digits that
 * a floating-point number could lose.
 */
package app.graphql.scalar

import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BigDecimalAdapter : Adapter<BigDecimal> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BigDecimal {
        // A JSON null fails the !! check. Text such as 12.50 parses with scale 2, which toJson
        // writes back as 12.50.
        val stringValue = reader.nextString()!!
        return stringValue.toBigDecimal()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BigDecimal) {
        writer.value(value.toString())
    }

    /** The callers' name for toJson. */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BigDecimal) =
        toJson(writer, customScalarAdapters, value)
}
