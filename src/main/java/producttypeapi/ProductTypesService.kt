/*
 * Gives the product types Retrofit API the name ProductTypesService.
 */
package producttypeapi

typealias ProductTypesService = producttypes.ProductTypesApi
