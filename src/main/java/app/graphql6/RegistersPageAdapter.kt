/*
 * Reads and writes one Registers page. The page has a list of RegisterItem values, each passed
 * through ScanItemAdapter, and a PageInfo handled by PageInfoAdapter. Index 0 of RESPONSE_NAMES
 * fills the list and index 1 fills pageInfo.
 */
package app.graphql6

import app.selling.PageInfo
import app.selling.Registers
import app.selling.RegisterItem
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object RegistersPageAdapter : a_2<Registers> {
    val RESPONSE_NAMES = listOf("registers", "pageInfo")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Registers {
        var registers: ArrayList<RegisterItem>? = null
        var pageInfo: PageInfo? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> registers = c_2.a(c_2.c(ScanItemAdapter, true)).i(reader, customScalarAdapters)
                1 -> pageInfo = c_2.c(PageInfoAdapter, false).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field still null after the loop is replaced by the c_2.w call with its own name.
        // A page missing its list or its pageInfo therefore does not reach the constructor with
        // null.
        return Registers(
                registers = registers ?: com.google.common.util.concurrent.c_2.w(reader, "registers"),
                pageInfo = pageInfo ?: com.google.common.util.concurrent.c_2.w(reader, "pageInfo")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Registers) {
        writer.y("registers")
        // The list is written by calling A on the c_2.a wrapper, where the reading side and the
        // pageInfo write call u.
        c_2.a(c_2.c(ScanItemAdapter, true)).A(writer, customScalarAdapters, value.registers)
        writer.y("pageInfo")
        c_2.c(PageInfoAdapter, false).u(writer, customScalarAdapters, value.pageInfo)
    }
}
