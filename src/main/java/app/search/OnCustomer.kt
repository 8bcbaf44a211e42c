/*
 * Holds a customer suggestion; contact and customerGroup are required, other details may be null.
 */
package app.search

data class OnCustomer(
    val code: String,
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val contact: Contact,
    val onAccountLimit: OnAccountLimit?,
    val companyName: String?,
    val customerGroup: CustomerGroup
)
