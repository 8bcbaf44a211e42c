package app.productlist

data class ProductListMetadata(val name: String, val createdAt: String) {
  /**
   * version is declared in the body, so equals, hashCode and copy ignore it.
   */
  var version: Int = 0
}
