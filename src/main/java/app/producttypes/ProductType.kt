/*
 * Makes producttypemodel's ProductType usable from this package under the same name.
 */
package app.producttypes

typealias ProductType = producttypemodel.ProductType
