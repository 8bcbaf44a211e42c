/*
 * Parses and writes the customer fragment fields through companion functions instead of the
 * instance methods of a_2, so other adapters call them directly without an instance. fromJson
 * fills five locals from the reader, reading contact as a nested object through ContactAdapter,
 * and then builds SalesHistoryCustomer. toJson makes no calls other than the five key and value
 * pairs, so the caller owns the surrounding object, as TypenameAdapter does.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class SalesHistoryCustomerAdapter : a_2<SalesHistoryCustomer> {
    companion object {
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): SalesHistoryCustomer {
            var contact: Contact? = null
            var firstName: String? = null
            var lastName: String? = null
            var code: String? = null
            var deletedAt: Any? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> contact =
                        c_2.c(ContactAdapter, false).i(reader, customScalarAdapters)

                    1 -> firstName = c_2.e.i(reader, customScalarAdapters)
                    2 -> lastName = c_2.e.i(reader, customScalarAdapters)
                    3 -> code = c_2.a.i(reader, customScalarAdapters)
                    4 -> deletedAt = c_2.i.i(reader, customScalarAdapters)
                    else -> break
                }
            }

            // When contact or code is absent, its value comes from c_2.w, while firstName,
            // lastName and deletedAt are allowed to stay null.
            return SalesHistoryCustomer(
                contact = contact ?: com.google.common.util.concurrent.c_2.w(reader, "contact"),
                firstName = firstName,
                lastName = lastName,
                code = code ?: com.google.common.util.concurrent.c_2.w(reader, "code"),
                deletedAt
            )
        }

        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SalesHistoryCustomer) {
            writer.y("contact")
            c_2.c(ContactAdapter, false).u(
                writer,
                customScalarAdapters,
                value.contact
            )
            writer.y("firstName")
            c_2.e.u(writer, customScalarAdapters, value.firstName)
            writer.y("lastName")
            c_2.e.u(writer, customScalarAdapters, value.lastName)
            writer.y("code")
            c_2.a.u(writer, customScalarAdapters, value.code)
            writer.y("deletedAt")
            c_2.i.u(writer, customScalarAdapters, value.deletedAt)
        }

        /**
         * This list is public so TypenameAdapter can reach it. Indices 0 to 4 here must match the
         * when branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("contact", "firstName", "lastName", "code", "deletedAt")
    }
}
