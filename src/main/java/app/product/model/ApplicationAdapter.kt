/*
 * Converts an Application to and from a reader and a writer by field name. i keeps id at index 0
 * and name at index 1, then builds the result. u writes both fields under their fieldNames
 * entries. The indices in i and the positions in fieldNames must stay in step.
 */
package app.product.model

import com.apollographql.apollo.api.CustomScalarAdapters

object ApplicationAdapter : l2.a_2<Application> {
    @JvmField
    val fieldNames = listOf("id", "name")

    override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Application {
        var id: kotlin.String? = null
        var name: kotlin.String? = null
        // The loop ends on the first index other than 0 or 1. A field seen twice keeps its last
        // value.
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
                1 -> name = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }

        return Application(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
        )
    }

    override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: Application) {
        writer.y(fieldNames[0])
        l2.c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y(fieldNames[1])
        l2.c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
