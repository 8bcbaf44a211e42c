/*
 * Converts a Customer2 value to and from the reader and writer types of the a_2 interface. Reading
 * makes one pass for __typename, calls rewind() on the reader, and then hands the same reader to
 * CustomerFragmentAdapter.readFrom for the customer fragment. Writing does not delegate to that
 * fragment adapter. It emits __typename and then each fragment field by name, in a fixed order.
 * DataAdapter uses this object for the customer held under data.
 */
package app.graphql6

import app.catalog.adapter.BalanceAdapter
import app.catalog.adapter.ContactAdapter
import app.catalog.adapter.CustomerFragmentAdapter
import app.catalog.adapter.CustomerGroupAdapter
import app.catalog.adapter.OnAccountLimitAdapter
import app.selling.Customer2
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object CustomerAdapter : a_2<Customer2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Customer2 {
        var typename: String? = null
        while (true) {
            // The loop continues only while W returns 0, the index of the single entry in
            // RESPONSE_NAMES. Any other result ends the loop.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment read below uses this same reader, so this call must stay between the
        // typename loop and that read.
        reader.rewind()
        // Read the content
        val customerFragment = CustomerFragmentAdapter.readFrom(reader, customScalarAdapters)

        // If no __typename was read, the value comes from the c_2.w call with the reader and the
        // field name.
        return Customer2(
                typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
                customerFragment = customerFragment)
    }

    /**
     * Each name passed to writer.y is followed by exactly one value write for the field of that
     * name. Adding a field therefore means adding both lines together. onAccountLimit is the only
     * object field whose adapter is wrapped again in c_2.b.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Customer2) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)
        CustomerFragmentAdapter.FIELD_NAMES
        val `customerFragment` = value.customerFragment
        // From here the fragment's fields are written inline in this order: id, code, firstName,
        // lastName, customerGroup, companyName, contact, onAccountLimit, balance, deletedAt.
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, `customerFragment`.id)
        writer.y("code")
        c_2.a.u(writer, customScalarAdapters, `customerFragment`.code)
        writer.y("firstName")
        c_2.e.u(writer, customScalarAdapters, `customerFragment`.firstName)
        writer.y("lastName")
        c_2.e.u(writer, customScalarAdapters, `customerFragment`.lastName)
        writer.y("customerGroup")
        c_2.c(CustomerGroupAdapter, false).u(writer, customScalarAdapters, `customerFragment`.customerGroup)
        writer.y("companyName")
        c_2.e.u(writer, customScalarAdapters, `customerFragment`.companyName)
        writer.y("contact")
        c_2.c(ContactAdapter, false).u(writer, customScalarAdapters, `customerFragment`.contact)
        writer.y("onAccountLimit")
        c_2.b(c_2.c(OnAccountLimitAdapter, false)).u(writer, customScalarAdapters, `customerFragment`.onAccountLimit)
        writer.y("balance")
        c_2.c(BalanceAdapter, false).u(writer, customScalarAdapters, `customerFragment`.balance)
        writer.y("deletedAt")
        c_2.i.u(writer, customScalarAdapters, `customerFragment`.deletedAt)
    }
}
