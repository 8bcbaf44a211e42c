package app.sale

/** A sale's customer as the sale details read it (TypenameAdapter2): its __typename and its SalesHistoryCustomerFragment. */
data class Customer2(
    val typename: String,
    val customerFragment: SalesHistoryCustomer,
)
