/*
 * One scan result with its typename. The product data is nullable and stays null when the result
 * carries none.
 */
package app.selling

data class Scan(
    val __typename: String,
    val onProduct: OnProduct?
)
