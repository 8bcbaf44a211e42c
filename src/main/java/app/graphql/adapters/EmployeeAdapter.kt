/*
 * Writes and reads a Customer2 as an object of five fields. Id and code are required strings,
 * firstName and lastName are nullable strings, and contact is a nested object handled by
 * ContactAdapter. toJson emits the fields in FIELD_NAMES order, and fromJson fills locals by index
 * before building the result.
 */
package app.graphql.adapters

object EmployeeAdapter : com.apollographql.apollo.api.Adapter<Customer2> {
    val FIELD_NAMES = listOf("id", "firstName", "lastName", "code", "contact")
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: Customer2) {
        writer.name("id")
        l2.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        l2.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        l2.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("code")
        l2.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
        // Contact has no nullable wrapper here, which matches fromJson, where a missing contact
        // goes to c_2.w.
        writer.name("contact")
        l2.Adapters.obj(ContactAdapter, false)
            .toJson(writer, customScalarAdapters, value.contact)
    }

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): Customer2 {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var code: String? = null
        var contact: Contact? = null
        loop@ while (true) {
            // Indices map as 0 id, 1 firstName, 2 lastName, 3 code and 4 contact, and any other
            // result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = l2.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = l2.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastName = l2.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> code = l2.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> contact =
                    l2.Adapters.obj(ContactAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // firstName and lastName may stay null. Id, code and contact each go to c_2.w with the
        // reader and their name when they are absent.
        return Customer2(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            firstName = firstName,
            lastName = lastName,
            code = code ?: com.google.common.util.concurrent.c_2.w(reader, "code"),
            contact = contact ?: com.google.common.util.concurrent.c_2.w(reader, "contact")
        )
    }
}
