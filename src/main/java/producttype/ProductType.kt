/*
 * Names the product_types row model for the producttype package.
 */
package producttype

typealias ProductType = producttypemodel.ProductType
