/*
 * Fragment result holding the list of ProductData returned under products.
 */
package app.order.graphql

import com.apollographql.apollo.api.Fragment

public data class ProductSearchFragment(
  public val products: ArrayList<ProductData>,
) : Fragment.Data
