/*
 * Reads and writes RegistersQuery, whose registers field holds one Registers page handled by
 * RegistersPageAdapter.
 */
package app.graphql6

import app.selling.Registers
import app.selling.RegistersQuery
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object RegistersAdapter : a_2<RegistersQuery> {
    val RESPONSE_NAMES = listOf("registers")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): RegistersQuery {
        var registers: Registers? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // This outer registers field holds the page object. The list inside it, also named
                // registers, is read by RegistersPageAdapter. A missing field leaves registers
                // null.
                0 -> registers = c_2.b(c_2.c(RegistersPageAdapter, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegistersQuery(registers)
    }

    override  fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: RegistersQuery) {
        writer.y("registers")
        c_2.b(c_2.c(RegistersPageAdapter, false)).u(writer, customScalarAdapters, value.registers)
    }
}
