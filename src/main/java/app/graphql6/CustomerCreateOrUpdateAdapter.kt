/*
 * Reads and writes the CustomerCreateOrUpdate result. Its single customerCreateOrUpdate field
 * holds a Data value, which DataAdapter handles inside the c_2.c and c_2.b wrappers. The same
 * wrapper chain is built in both i and u.
 */
package app.graphql6

import app.selling.CustomerCreateOrUpdate
import app.selling.Data
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object CustomerCreateOrUpdateAdapter : a_2<CustomerCreateOrUpdate> {
    val RESPONSE_NAMES = listOf("customerCreateOrUpdate")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomerCreateOrUpdate {
        var data: Data? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> data = c_2.b(c_2.c(DataAdapter, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // data stays null if the field never appeared. Unlike the adapters that read __typename,
        // no fallback call is made here.
        return CustomerCreateOrUpdate(data)
    }

    override  fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CustomerCreateOrUpdate) {
        writer.y("customerCreateOrUpdate")
        c_2.b(c_2.c(DataAdapter, false)).u(writer, customScalarAdapters, value.data)
    }
}
