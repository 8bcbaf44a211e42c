/*
 * Holds a single id, with equality, hashing and toString generated by the data class.
 */
package app.sale

data class ReturnFor(val id: String)
