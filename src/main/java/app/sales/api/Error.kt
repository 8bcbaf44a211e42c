/*
 * Holds an error's nullable numeric code and its message text.
 */
package app.sales.api

data class Error(
    val code: Int?,
    val message: String
)
