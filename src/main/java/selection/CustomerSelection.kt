package selection

/**
 * The customer picked for the sale in the sell flow, as the sale's customer update copies it into the sale
 * (androidx.room.paging.util.b_2 kind 13).
 */
class CustomerSelection(val customer: SelectedCustomer) {
    class SelectedCustomer(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val contact: Contact,
        val note: String?,
        val createdAt: String,
        val group: Group,
    )

    class Contact(
        val email: String?,
        val address: String?,
        val phone: String?,
        val customerCode: String?,
        val company: String?,
    )

    class Group(val id: String, val name: String)
}
