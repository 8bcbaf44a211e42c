/*
 * Reads and writes a Contact as a JSON object of five optional text fields: email, phone, mobile
 * and two full address strings. Reading loops over the object and matches each key's position in
 * RESPONSE_NAMES to a when branch, so any field that is not met stays null. Writing calls y and
 * c_2.e.u for all five keys in a fixed order, even when a value is null.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ContactAdapter : a_2<Contact> {
    /**
     * Branch numbers in i follow this list's order, so reordering or inserting names here must be
     * matched in the when branches.
     */
    private val RESPONSE_NAMES = listOf("email", "phone", "mobile", "fullPostalAddress", "fullPhysicalAddress")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Contact {
        var email: String? = null
        var phone: String? = null
        var mobile: String? = null
        var fullPostalAddress: String? = null
        var fullPhysicalAddress: String? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> email = c_2.e.i(reader, customScalarAdapters)
                1 -> phone = c_2.e.i(reader, customScalarAdapters)
                2 -> mobile = c_2.e.i(reader, customScalarAdapters)
                3 -> fullPostalAddress = c_2.e.i(reader, customScalarAdapters)
                4 -> fullPhysicalAddress = c_2.e.i(reader, customScalarAdapters)
                else -> break
            }
        }
        return Contact(email, phone, mobile, fullPostalAddress, fullPhysicalAddress)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Contact) {
        writer.y("email")
        c_2.e.u(writer, customScalarAdapters, value.email)
        writer.y("phone")
        c_2.e.u(writer, customScalarAdapters, value.phone)
        writer.y("mobile")
        c_2.e.u(writer, customScalarAdapters, value.mobile)
        writer.y("fullPostalAddress")
        c_2.e.u(writer, customScalarAdapters, value.fullPostalAddress)
        writer.y("fullPhysicalAddress")
        c_2.e.u(writer, customScalarAdapters, value.fullPhysicalAddress)
    }
}
