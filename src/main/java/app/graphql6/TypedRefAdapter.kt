/*
 * Reads and writes a single Register the same way ScanItemAdapter handles RegisterItem. It reads
 * __typename first, then calls rewind() and RegisterFragmentAdapter.fromJson on the same reader.
 * Writing emits __typename and delegates the fragment to RegisterFragmentAdapter.toJson.
 * RegisterAdapter uses this object for the register field.
 */
package app.graphql6

import app.catalog.adapter.RegisterFragmentAdapter
import app.selling.Register
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TypedRefAdapter : a_2<Register> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Register {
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

        // A missing __typename goes to the c_2.w call with the reader and the field name.
        return Register(
                typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
                registerFragment = registerFragment)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Register) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)
        RegisterFragmentAdapter.toJson(writer, customScalarAdapters, value.registerFragment)
    }
}
