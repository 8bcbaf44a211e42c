/*
 * Builds a Supplier from its one "name" key and writes it back: i stays in its loop only while W
 * returns index 0, hands a name that is still null to c_2.w, and u emits the name key through
 * c_2.a.
 */
package app.order.graphql

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SupplierRefAdapter : a_2<Supplier> {
    val FIELD_NAMES = listOf("name")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Supplier {
        var name: String? = null
        while (reader.W(FIELD_NAMES) == 0) {
            name = c_2.a.i(reader, customScalarAdapters)
        }
        if (name == null) {
            com.google.common.util.concurrent.c_2.w(reader, "name")
        }
        return Supplier(name = name)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Supplier) {
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
