/*
 * Reads and writes a RegisterItem, one element of a Registers page list. It is handled as its
 * __typename plus a register fragment, which RegisterFragmentAdapter reads and writes. rewind() is
 * called between the typename loop and the fragment read, which uses the same reader.
 */
package app.graphql6

import app.catalog.adapter.RegisterFragmentAdapter
import app.selling.RegisterItem
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ScanItemAdapter : a_2<RegisterItem> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): RegisterItem {
        var typename: String? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        // Read the content
        val registerFragment = RegisterFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If no __typename was read, it is filled from the c_2.w call with the reader and the
        // field name.
        return RegisterItem(
                typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
                registerFragment = registerFragment
                )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: RegisterItem) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)
        RegisterFragmentAdapter.toJson(writer, customScalarAdapters, value.registerFragment)
    }
}
