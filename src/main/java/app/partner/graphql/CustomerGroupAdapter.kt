/*
 * Converts a customer group object with required groupId and name strings to CustomerGroup2 and
 * back.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.CustomerGroup2
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// ─── CustomerGroupAdapter ─────────────────────────────────────────────────────

object CustomerGroupAdapter : Adapter<CustomerGroup2> {
    /**
     * Index 0 reads groupId and index 1 reads name in fromJson.
     */
    val FN = listOf("groupId", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerGroup2 {
        var groupId: String? = null; var name: String? = null
        // Any selectName result other than 0 or 1 ends the reading loop, and a repeated name keeps
        // its last value.
        while (true) { when (reader.selectName(FN)) {
            0 -> groupId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            1 -> name    = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }}
        // Each missing field goes through c_2.w with its own name, and groupId is checked before
        // name.
        return CustomerGroup2(groupId = groupId ?: c_2.w(reader, "groupId"),
                              name    = name    ?: c_2.w(reader, "name"))
    }
    /**
     * Output order is groupId then name, with no enclosing object calls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerGroup2) {
        writer.name("groupId"); Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.groupId)
        writer.name("name");    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
