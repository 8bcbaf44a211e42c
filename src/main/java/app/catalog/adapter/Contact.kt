/*
 * Contact details for a party; every field may be null.
 */
package app.catalog.adapter

data class Contact(
  val email: String?,
  val mobile: String?,
  val phone: String?,
  val fullPhysicalAddress: String?,
  val fullPostalAddress: String?,
)
