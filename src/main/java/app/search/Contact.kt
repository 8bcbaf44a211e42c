/*
 * Carries a suggested customer's contact details, any of which may be null.
 */
package app.search

data class Contact(
    val email: String?,
    val phone: String?,
    val mobile: String?,
    val fullPhysicalAddress: String?,
    val fullPostalAddress: String?
)
