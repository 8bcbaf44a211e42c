/*
 * Converts CustomField2 to and from a response in two passes over one object. First the loop picks
 * out "__typename". Then the reader is rewound, and CustomFieldValueFragmentAdapter parses the
 * same object into the value fragment. Writing mirrors this: it emits "__typename" and lets the
 * fragment adapter add its own fields.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object CustomFieldAdapter : a_2<CustomField2> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomField2 {
        var typename: String? = null

        while (true) {
            when (reader.W(responseNames)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        val valueFragment = CustomFieldValueFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename falls back to c_2.w for that key, while the fragment is used
        // exactly as read.
        return CustomField2(
            __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
            customFieldValueFragment = valueFragment
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CustomField2) {
        writer.y("__typename")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // No key is given to writer.y before this call, so the fragment's fields go into the same
        // object as __typename.
        CustomFieldValueFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.customFieldValueFragment,
        )
    }

    internal val responseNames = listOf("__typename")
}
