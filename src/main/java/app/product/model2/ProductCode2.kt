/*
 * Makes ProductCode reachable under the ProductCode2 name in this package.
 */
package app.product.model2

typealias ProductCode2 = ProductCode
