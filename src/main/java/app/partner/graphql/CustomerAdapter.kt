/*
 * Reads and writes the customer shape OnCustomer, which combines scalar fields with three nested
 * objects. The companion's fromJson dispatches each name by its FIELD_NAMES index. It hands
 * contact to ContactAdapter, onAccountLimit to AmountAdapter and customerGroup to
 * CustomerGroupAdapter, each wrapped in Adapters.obj. toJson uses the same order and the same
 * adapters for each field.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.Contact
import app.search.CustomerGroup2
import app.search.OnAccountLimit
import app.search.OnCustomer
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// ─── CustomerAdapter ──────────────────────────────────────────────────────────

abstract class CustomerAdapter : Adapter<OnCustomer> {
    companion object {
        /**
         * An entry's index in this list is its branch number in fromJson; "contact" is 4 and
         * "customerGroup" is 7.
         */
        val FIELD_NAMES = listOf(
            "code", "id", "firstName", "lastName",
            "contact", "onAccountLimit", "companyName", "customerGroup"
        )

        /**
         * code, id, contact and customerGroup are required; firstName, lastName, companyName and
         * onAccountLimit may be missing or null.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCustomer {
            var code: String? = null
            var id: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var contact: Contact? = null
            var onAccountLimit: OnAccountLimit? = null
            var companyName: String? = null
            var customerGroup: CustomerGroup2? = null

            // The loop stops at the first selectName result outside 0..7, and repeated names
            // overwrite earlier values.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> code = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> firstName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lastName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> contact = Adapters.obj(ContactAdapter, false).fromJson(reader, customScalarAdapters)
                    // Only the limit is wrapped in Adapters.nullable, so a JSON null here yields a
                    // null limit without calling AmountAdapter.
                    5 -> onAccountLimit = Adapters.nullable(Adapters.obj(AmountAdapter, false)).fromJson(reader, customScalarAdapters)
                    6 -> companyName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> customerGroup = Adapters.obj(CustomerGroupAdapter, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each absent required field goes to c_2.w with its own name; for example, a customer
            // lacking "code" passes "code".
            return OnCustomer(
                code = code ?: c_2.w(reader, "code"),
                id = id ?: c_2.w(reader, "id"),
                firstName = firstName,
                lastName = lastName,
                contact = contact ?: c_2.w(reader, "contact"),
                onAccountLimit = onAccountLimit,
                companyName = companyName,
                customerGroup = customerGroup ?: c_2.w(reader, "customerGroup")
            )
        }

        /**
         * Writes names in FIELD_NAMES order and does not open or close the surrounding object;
         * nullable fields are written as JSON null rather than skipped.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCustomer) {
            writer.name("code"); Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("id"); Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstName"); Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName"); Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("contact"); Adapters.obj(ContactAdapter, false).toJson(writer, customScalarAdapters, value.contact)
            writer.name("onAccountLimit"); Adapters.nullable(Adapters.obj(AmountAdapter, false)).toJson(writer, customScalarAdapters, value.onAccountLimit)
            writer.name("companyName"); Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
            writer.name("customerGroup"); Adapters.obj(CustomerGroupAdapter, false).toJson(writer, customScalarAdapters, value.customerGroup)
        }
    }
}
