/*
 * Converts between a JSON object with the keys adjustmentType, name and total and an Adjustment2.
 * Keys are read in any order but always written in one fixed order. The two strings go through
 * Adapters.StringAdapter, and the nested total goes through AmountHolderAdapter wrapped by
 * Adapters.obj, in both directions.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AdjustmentAdapter2 : Adapter<Adjustment2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Adjustment2 {
        var adjustmentType: String? = null
        var name: String? = null
        var total: TotalAmount? = null

        // Each pass asks selectName for the position of the next key in RESPONSE_NAMES. A repeated
        // key overwrites the earlier value, and any result other than 0, 1 or 2 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> adjustmentType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> total = Adapters.obj(AmountHolderAdapter, false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A field that was never read, or that decoded to null, falls back to c_2.w with the
        // reader and that field's name.
        return Adjustment2(
            adjustmentType = adjustmentType ?: c_2.w(reader, "adjustmentType"),
            name = name ?: c_2.w(reader, "name"),
            total = total ?: c_2.w(reader, "total"),
        )
    }

    /**
     * Only name/value pairs are written here, so the caller must already have opened the enclosing
     * JSON object and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Adjustment2) {
        writer.name("adjustmentType")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.adjustmentType)

        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("total")
        Adapters.obj(AmountHolderAdapter, false).toJson(writer, customScalarAdapters, value.total)
    }

    /**
     * Each name's position in this list is its branch number in fromJson, so reordering the list
     * means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("adjustmentType", "name", "total")
}
