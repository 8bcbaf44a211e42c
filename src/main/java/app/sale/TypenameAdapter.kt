/*
 * Reads a Customer3 by taking __typename from the object, rewinding the reader and parsing the
 * same object again as the customer fragment. Writing puts __typename first and then the
 * fragment's fields as siblings in the same object.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TypenameAdapter : a_2<Customer3> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Customer3 {
        var __typename: String? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // This call sits after the typename loop, so the fragment parse in fromJson runs over the
        // same object's fields again; __typename is only checked after that parse.
        reader.rewind()
        val salesHistoryCustomerFragment =
            SalesHistoryCustomerAdapter.fromJson(reader, customScalarAdapters)
        return Customer3(

            __typename = __typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
            salesHistoryCustomerFragment = salesHistoryCustomerFragment
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Customer3) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        SalesHistoryCustomerAdapter.RESPONSE_NAMES
        SalesHistoryCustomerAdapter.toJson(writer, customScalarAdapters, value.salesHistoryCustomerFragment)
    }
}
