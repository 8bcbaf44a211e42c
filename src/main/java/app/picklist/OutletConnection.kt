package app.picklist

import java.util.ArrayList

/**
 * One page of outlets together with the paging state that follows it.
 */
data class OutletConnection(val pageInfo: PageInfo, val outlets: ArrayList<OutletData>) {
  // Printed under the GraphQL field's type name
  override fun toString(): String = "Outlets(pageInfo=$pageInfo, outlets=$outlets)"
}
