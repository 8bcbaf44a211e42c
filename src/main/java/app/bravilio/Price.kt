/*
 * Holds one price as amount, currency and type, all kept as strings.
 */
package app.bravilio

data class Price(val amount: String, val currency: String, val type: String)
