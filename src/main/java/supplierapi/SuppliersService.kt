/*
 * Gives the suppliers Retrofit API a second name within this module.
 */
package supplierapi

internal typealias SuppliersService = suppliers.SuppliersApi
