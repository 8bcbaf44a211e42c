/*
 * Reads and writes an Adjustment as JSON fields: adjustmentType and name go through the string
 * adapter, and the nested total is handled by FeeAdapter via Adapters.obj. Neither method opens or
 * closes the surrounding object, so the caller must place the reader or writer inside it first.
 */
package app.sale

import l2.a_2
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

public object AdjustmentAdapter : a_2<Adjustment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Adjustment {
        var adjustmentType: String? = null
        var name: String? = null
        var total: Total? = null
        while (true) {
            // selectName gives the position of the next name in FIELD_NAMES, so the branch numbers
            // must match that list's order; any other result stops reading.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> adjustmentType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> total = Adapters.obj<Total>(FeeAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field left null, because it never appeared or reading stopped first, is passed by name
        // to c_2.w before the Adjustment is built.
        if (adjustmentType == null) {
            c_2.w(reader, "adjustmentType")
        }
        if (name == null) {
            c_2.w(reader, "name")
        }
        if (total == null) {
            c_2.w(reader, "total")
        }
        return Adjustment(adjustmentType, name, total)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Adjustment) {
        writer.name("adjustmentType")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.adjustmentType)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("total")
        Adapters.obj<Total>(FeeAdapter, false).toJson(writer, customScalarAdapters, value.total)
    }

    private val FIELD_NAMES: List<String> = listOf("adjustmentType", "name", "total")
}
