/*
 * Holds a list of product edges and keeps the toString generated for data classes.
 */
package app.products

import java.util.ArrayList

data class Products (
    val products: List<ProductEdge>
)
