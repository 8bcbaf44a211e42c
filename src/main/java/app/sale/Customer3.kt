/*
 * Pairs a __typename with a SalesHistoryCustomer fragment. Its toString is labelled Customer, not
 * Customer3.
 */
package app.sale

data class Customer3(
    val __typename: String,
    val salesHistoryCustomerFragment: SalesHistoryCustomer
) {
    override fun toString(): String =
        "Customer(__typename=$__typename, salesHistoryCustomerFragment=$salesHistoryCustomerFragment)"
}
