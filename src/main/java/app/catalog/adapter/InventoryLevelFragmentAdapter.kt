/*
 * Builds an InventoryLevelFragment through the companion's readFrom. The two ids are read through
 * l2.c_2.a and the quantity is parsed from a decimal string.
 */
package app.catalog.adapter

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class InventoryLevelFragmentAdapter : a_2<InventoryLevelFragment> {
  companion object {
    val FIELD_NAMES: List<String> = listOf("productID", "locationID", "quantity")

    fun readFrom(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        InventoryLevelFragment {
      var productID: String? = null
      var locationID: String? = null
      var quantity: BigDecimal? = null
      while (true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> productID = l2.c_2.a.i(reader, customScalarAdapters)
          1 -> locationID = l2.c_2.a.i(reader, customScalarAdapters)
          // The quantity arrives as text and is parsed with BigDecimal, so "3.50" keeps its scale.
          // A null string throws at the !! before the required check below runs.
          2 -> quantity = BigDecimal(reader.nextString()!!)
          else -> break
        }
      }
      // All three fields are required, and each one still null is passed to c_2.w with its name.
      return InventoryLevelFragment(
        productID = productID ?: com.google.common.util.concurrent.c_2.w(reader, "productID"),
        locationID = locationID ?: com.google.common.util.concurrent.c_2.w(reader, "locationID"),
        quantity = quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity")
      )
    }
  }
}
