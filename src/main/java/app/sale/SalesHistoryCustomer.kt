/*
 * Customer fragment data: contact and code are non-null, while the two names and deletedAt may be
 * null. toString prints the SalesHistoryCustomerFragment label.
 */
package app.sale

import com.apollographql.apollo.api.Fragment

data class SalesHistoryCustomer(
    val contact: Contact,
    val firstName: String?,
    val lastName: String?,
    val code: String,
    val deletedAt: Any?
) :
    Fragment.Data {
    override fun toString() =
        "SalesHistoryCustomerFragment(contact=$contact, firstName=$firstName, lastName=$lastName, code=$code, deletedAt=$deletedAt)"

}
