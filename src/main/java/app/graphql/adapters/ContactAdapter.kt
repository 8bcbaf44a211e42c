/*
 * Maps a Contact to and from a JSON object that has a single optional email string.
 */
package app.graphql.adapters

object ContactAdapter : com.apollographql.apollo.api.Adapter<Contact> {
    val FIELD_NAMES = listOf("email")
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): Contact {
        var email: String? = null
        // The loop returns from inside the when on the first result other than 0, so it needs no
        // labelled break. Email is passed through even when it is still null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> email = l2.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return Contact(
                    email = email
                )
            }
        }
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: Contact) {
        writer.name("email")
        l2.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
