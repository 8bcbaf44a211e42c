/*
 * Maps a contact object of five optional strings to Contact and back. fromJson fills local
 * variables by the index selectName reports against FIELD_NAMES, and any field left absent becomes
 * null in the built Contact. toJson writes all five names in the same order and emits JSON null
 * for empty ones. No field is required, so an object with none of these names still yields a
 * Contact.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.Contact
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// ─── ContactAdapter ───────────────────────────────────────────────────────────

object ContactAdapter : Adapter<Contact> {
    /**
     * No field is checked for presence here, so there is no c_2.w fallback as in the sibling
     * adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Contact {
        var email: String? = null
        var phone: String? = null
        var mobile: String? = null
        var fullPhysicalAddress: String? = null
        var fullPostalAddress: String? = null
        // Branch numbers must match positions in FIELD_NAMES at the end of the object; for
        // instance index 3 is fullPhysicalAddress and index 4 is fullPostalAddress.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> email                = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> phone                = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> mobile               = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> fullPhysicalAddress  = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> fullPostalAddress    = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Contact(
            email = email,
            phone = phone,
            mobile = mobile,
            fullPhysicalAddress = fullPhysicalAddress,
            fullPostalAddress = fullPostalAddress
        )
    }
    /**
     * Every field is written even when null, so the output always carries all five names in
     * FIELD_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Contact) {
        writer.name("email");                Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("phone");                Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
        writer.name("mobile");               Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.mobile)
        writer.name("fullPhysicalAddress");  Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.fullPhysicalAddress)
        writer.name("fullPostalAddress");    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.fullPostalAddress)
    }
    /**
     * Declared after the methods, but object initialization sets it before any call can reach
     * fromJson.
     */
    val FIELD_NAMES = listOf("email", "phone", "mobile", "fullPhysicalAddress", "fullPostalAddress")
}
