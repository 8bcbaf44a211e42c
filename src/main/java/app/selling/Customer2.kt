/*
 * Holds a customer's GraphQL typename together with the customer fragment data read for it.
 */
package app.selling

import app.catalog.adapter.CustomerFragment

data class Customer2(
    val typename: String,
    val customerFragment: CustomerFragment
) {
    override fun toString(): String =
        "Data1(__typename=" + typename + ", mobileSellingCustomerFragment=" + customerFragment + ")"
}
