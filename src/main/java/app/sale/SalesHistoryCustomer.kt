package app.sale

import l2.B_2

/**
 * contact and code are required; names and deletedAt may be null.
 */
data class SalesHistoryCustomer(
    val contact: Contact,
    val firstName: String?,
    val lastName: String?,
    val code: String,
    val deletedAt: Any?
) :
    B_2 {
    override fun toString() =
        "SalesHistoryCustomerFragment(contact=$contact, firstName=$firstName, lastName=$lastName, code=$code, deletedAt=$deletedAt)"

}
