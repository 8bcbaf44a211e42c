/*
 * Builds an InventoryLevel from one JSON object in two passes. The first pass takes __typename,
 * then InventoryLevelFragmentAdapter reads the fragment fields from that same object. Writing
 * flattens both back into the single object.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

internal object InventoryLevelAdapter : l2.a_2<InventoryLevel> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): InventoryLevel {
    var typename: String? = null
    // Any result other than 0 ends this loop, so the first pass collects nothing but __typename.
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> typename = l2.c_2.a.i(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again
    reader.rewind()
    val inventoryLevelFragment = InventoryLevelFragmentAdapter.readFrom(reader, customScalarAdapters)

    return InventoryLevel(
      __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
      mobileSellingInventoryLevelFragment = inventoryLevelFragment
    )
  }

  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: InventoryLevel) {
    writer.y("__typename")
    l2.c_2.a.u(writer, customScalarAdapters, value.__typename)

    // The fragment fields go into the same object as __typename rather than under a nested key,
    // which matches the rewind-based read, and quantity is written as its toString text.
    val fragment = value.mobileSellingInventoryLevelFragment
    writer.y("productID")
    l2.c_2.a.u(writer, customScalarAdapters, fragment.productID)
    writer.y("locationID")
    l2.c_2.a.u(writer, customScalarAdapters, fragment.locationID)
    writer.y("quantity")
    writer.F(fragment.quantity.toString())
  }
}
