package app.productlist

data class ProductListMetadata(val name: String, val createdAt: String) {
  /**
   * id is declared in the body, so equals, hashCode and copy ignore it.
   */
  var id: Int = 0
}
