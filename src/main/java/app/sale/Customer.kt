/*
 * Pairs a __typename string with a SalesHistoryCustomer fragment value.
 */
package app.sale

data class Customer(
	val __typename: String,
	val salesHistoryCustomerFragment: SalesHistoryCustomer
)
