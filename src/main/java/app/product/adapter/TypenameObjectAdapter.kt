/*
 * Reads and writes one outlet node: its "__typename" plus whatever fields OutletFragmentAdapter
 * handles, stored together in OutletNode2. Reading scans the object for "__typename" alone,
 * rewinds, then lets OutletFragmentAdapter.read consume the same object. Writing puts the
 * "__typename" pair first and then hands the writer to OutletFragmentAdapter.write.
 */
package app.product.adapter

import app.product.model.OutletFragmentAdapter
import app.products.OutletNode2
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameObjectAdapter : Adapter<OutletNode2> {
    val TYPENAME_FIELD = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletNode2 {
        var typename: String? = null

        // TYPENAME_FIELD has only index 0, so any other key is skipped and the loop stops at the
        // object's end.
        while (reader.selectName(TYPENAME_FIELD) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }

        // The fragment reads the same object again from the start
        reader.rewind()

        val outletFragment = OutletFragmentAdapter.read(reader, customScalarAdapters)

        if (typename == null) c_2.w(reader, "__typename")

        return OutletNode2(typename, outletFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OutletNode2
    ) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

        val filedNames = OutletFragmentAdapter.fieldNames
        OutletFragmentAdapter.write(writer, customScalarAdapters, value.outletFragment)
    }
}
