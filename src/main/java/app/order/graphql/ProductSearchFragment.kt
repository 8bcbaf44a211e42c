package app.order.graphql

/**
 * products is required; ProductSearchFragmentAdapter checks for a missing list.
 */
public data class ProductSearchFragment(
  public val products: ArrayList<ProductData>,
) : l2.B_2
