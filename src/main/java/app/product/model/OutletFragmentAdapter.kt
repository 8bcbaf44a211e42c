/*
 * Reads and writes OutletFragment, whose id and name are both required. i stores values by their
 * position in RESPONSE_NAMES until reader.W returns any other index, and u emits them in that same
 * order. read and write accept Apollo's JsonReader and JsonWriter and delegate to i and u.
 */
package app.product.model

import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import l2.a_2

object OutletFragmentAdapter : a_2<OutletFragment> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): OutletFragment {
        var id: String? = null
        var name: String? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id or name is passed to c_2.w along with the field name.
        return OutletFragment(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OutletFragment) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name"
    )

    val fieldNames: List<String> get() = RESPONSE_NAMES

    /**
     * Goes through e_2.of so both entry points share the single parsing path in i.
     */
    fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): OutletFragment =
        i(e_2.of(reader), customScalarAdapters)

    fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutletFragment) =
        u(f_2.of(writer), customScalarAdapters, value)
}
