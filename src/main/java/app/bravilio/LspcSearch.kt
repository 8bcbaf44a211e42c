/*
 * Holds one page of search results: the products, any of which may be null, and nextToken.
 */
package app.bravilio

data class LspcSearch(val nextToken: String?, val products: List<Product?>) {
    override fun hashCode() = products.hashCode() * 31 + (nextToken?.hashCode() ?: 0)

    override fun toString() = "LspcSearch(products=$products, nextToken=$nextToken)"
}
