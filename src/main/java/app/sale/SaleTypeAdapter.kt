/*
 * Converts a PaymentType3 to and from a stream of named fields. i fills five locals from the
 * reader in whatever order the names arrive and then builds the object, while u writes the same
 * five names in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SaleTypeAdapter : a_2<PaymentType3> {
    /**
     * List position is the branch index in i, so the two must change together.
     */
    val responseNames =
        listOf(
            "id",
            "typeID",
            "name",
            "nameChangedByUser",
            "config"
        )

    override fun i(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentType3 {
        var id: String? = null
        var typeID: Int? = null
        var name: String? = null
        var nameChangedByUser: Boolean? = null
        var config: Any? = null
        while (true) {
            // A name seen twice overwrites the earlier value, and any index outside 0..4 ends the
            // loop.
            when (reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> typeID = c_2.b.i(reader, customScalarAdapters)
                2 -> name = c_2.a.i(reader, customScalarAdapters)
                3 -> nameChangedByUser = c_2.h.i(reader, customScalarAdapters)
                4 -> config = c_2.i.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, typeID and name fall back to c_2.w with their own name when absent, so a payload
        // lacking typeID reaches that call. nameChangedByUser and config may be null.
        return PaymentType3(
            id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            typeID ?: com.google.common.util.concurrent.c_2.w(reader, "typeID"),
            name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
            nameChangedByUser,
            config
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentType3
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)

        writer.y("typeID")
        c_2.b.u(writer, customScalarAdapters, value.typeID)

        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)

        writer.y("nameChangedByUser")
        c_2.h.u(writer, customScalarAdapters, value.nameChangedByUser)

        writer.y("config")
        c_2.i.u(writer, customScalarAdapters, value.config)
    }
}
