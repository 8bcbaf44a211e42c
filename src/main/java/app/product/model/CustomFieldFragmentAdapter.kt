/*
 * Reads and writes a CustomFieldFragment through the companion's parse and write, which share
 * fieldNames. parse matches each index to a position in that list, and write emits the four fields
 * in the same order. If name, title or type is absent, it goes to c_2.w. application may stay
 * null.
 */
package app.product.model

import com.apollographql.apollo.api.CustomScalarAdapters
import com.mitenex.apollogql.type.CustomFieldType

abstract class CustomFieldFragmentAdapter : l2.a_2<CustomFieldFragment> {
    companion object {
        @JvmField
        val fieldNames = listOf("name", "title", "type", "application")

        @JvmStatic
        fun parse(reader: p2.e_2,
            customScalarAdapters: CustomScalarAdapters): CustomFieldFragment {
            var name: String? = null
            var title: String? = null
            var type: CustomFieldType? = null
            var application: Application? = null

            while (true) {
                when (reader.W(fieldNames)) {
                    0 -> name = l2.c_2.a.i(reader, customScalarAdapters)
                    1 -> title = l2.c_2.a.i(reader, customScalarAdapters)
                    2 -> {
                        // A null string fails at !!. Otherwise the first declared entry with an
                        // equal rawValue wins.
                        val rawValue = reader.nextString()!!
                        // Raw values without a matching entry map to UNKNOWN__
                        type = CustomFieldType.entries.firstOrNull { it.rawValue == rawValue }
                            ?: CustomFieldType.UNKNOWN__
                    }
                    3 -> application = l2.c_2.b(l2.c_2.c(ApplicationAdapter,
                        false)).i(reader, customScalarAdapters)
                    else -> break
                }
            }

            // application has no fallback, so leaving it out or sending null keeps it null.
            return CustomFieldFragment(
                name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
                title = title ?: com.google.common.util.concurrent.c_2.w(reader, "title"),
                type = type ?: com.google.common.util.concurrent.c_2.w(reader, "type"),
                application = application
            )
        }

        @JvmStatic
        fun write(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters,
            value: CustomFieldFragment) {
            writer.y(fieldNames[0])
            l2.c_2.a.u(writer, customScalarAdapters, value.name)

            writer.y(fieldNames[1])
            l2.c_2.a.u(writer, customScalarAdapters, value.title)

            writer.y(fieldNames[2])
            // Only the enum is stored, so a type parsed as UNKNOWN__ is written with UNKNOWN__'s
            // rawValue, not the original string.
            value.type.rawValue.let { writer.F(it) }

            writer.y(fieldNames[3])
            l2.c_2.b(l2.c_2.c(ApplicationAdapter, false)).u(writer,
                customScalarAdapters, value.application)
        }
    }
}
