/*
 * Builds a ProductSearchFragment through the companion's parse; the class itself is abstract and
 * adds no members. Each element of products is read with ProductDataAdapter.
 */
package app.order.graphql

import com.apollographql.apollo.api.CustomScalarAdapters

abstract class ProductSearchFragmentAdapter : l2.a_2<ProductSearchFragment> {
  companion object {
    val fieldNames: List<String> = listOf("products")

    fun parse(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters):
        ProductSearchFragment {
      var _products: ArrayList<ProductData>? = null
      loop@ while (true) {
        when (reader.W(fieldNames)) {
          // The wrapped adapter's result is cast to ArrayList, so a ClassCastException is thrown
          // if the returned value is not an ArrayList.
          0 -> _products = l2.c_2.a(l2.c_2.c(ProductDataAdapter, true)).i(reader, customScalarAdapters) as ArrayList<ProductData>
          else -> break@loop
        }
      }
      if(_products == null) com.google.common.util.concurrent.c_2.w(reader, "products")
      return ProductSearchFragment(products = _products)
    }
  }
}
