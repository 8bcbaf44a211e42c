/*
 * Reads and writes Contact, five optional text fields for email, phones and addresses. Unlike the
 * other adapters here, this one has no required field: anything absent stays null in the result.
 * Writing emits all five names even when their values are null.
 */
package app.catalog.adapter

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ContactAdapter : a_2<Contact> {
  /**
   * The branch numbered n in the read loop fills the nth name here, so the two must stay in the
   * same order.
   */
  val RESPONSE_NAMES: List<String> =
      listOf("email", "mobile", "phone", "fullPhysicalAddress", "fullPostalAddress")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Contact {
    var email: String? = null
    var mobile: String? = null
    var phone: String? = null
    var fullPhysicalAddress: String? = null
    var fullPostalAddress: String? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> email = l2.c_2.e.i(reader, customScalarAdapters)
        1 -> mobile = l2.c_2.e.i(reader, customScalarAdapters)
        2 -> phone = l2.c_2.e.i(reader, customScalarAdapters)
        3 -> fullPhysicalAddress = l2.c_2.e.i(reader, customScalarAdapters)
        4 -> fullPostalAddress = l2.c_2.e.i(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no fallback check here. A response missing every field still yields a Contact with
    // all five properties null.
    return Contact(
      email = email,
      mobile = mobile,
      phone = phone,
      fullPhysicalAddress = fullPhysicalAddress,
      fullPostalAddress = fullPostalAddress
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Contact,
  ) {
    writer.y("email")
    l2.c_2.e.u(writer, customScalarAdapters, value.email)
    writer.y("mobile")
    l2.c_2.e.u(writer, customScalarAdapters, value.mobile)
    writer.y("phone")
    l2.c_2.e.u(writer, customScalarAdapters, value.phone)
    writer.y("fullPhysicalAddress")
    l2.c_2.e.u(writer, customScalarAdapters, value.fullPhysicalAddress)
    writer.y("fullPostalAddress")
    l2.c_2.e.u(writer, customScalarAdapters, value.fullPostalAddress)
  }
}
