/*
 * Reads and writes RegisterQuery, whose register field holds one Register handled by
 * TypedRefAdapter.
 */
package app.graphql6

import app.selling.Register
import app.selling.RegisterQuery
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object RegisterAdapter : a_2<RegisterQuery> {
    val RESPONSE_NAMES = listOf("register")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): RegisterQuery {
        var register: Register? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // The same c_2.b(c_2.c(TypedRefAdapter, true)) chain is built again in u, so both
                // sides must change together. register stays null when the field is absent.
                0 -> register = c_2.b(c_2.c(TypedRefAdapter, true)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterQuery(register)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: RegisterQuery) {
        writer.y("register")
        c_2.b(c_2.c(TypedRefAdapter, true)).u(writer, customScalarAdapters, value.register)
    }
}
