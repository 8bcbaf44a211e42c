/*
 * Reads and writes Data, the value under customerCreateOrUpdate. Its one data field holds a
 * Customer2, which is passed through CustomerAdapter.
 */
package app.graphql6

import app.selling.Customer2
import app.selling.Data
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object DataAdapter : a_2<Data> {
    val RESPONSE_NAMES = listOf("data")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Data {
        var customer2: Customer2? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // CustomerAdapter is wrapped with true here, while CustomerCreateOrUpdateAdapter
                // wraps DataAdapter with false. If data is absent, customer2 stays null.
                0 -> customer2 = c_2.b(c_2.c(CustomerAdapter, true)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(customer2)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.y("data")
        c_2.b(c_2.c(CustomerAdapter, true)).u(writer, customScalarAdapters, value.customer2)
    }
}
