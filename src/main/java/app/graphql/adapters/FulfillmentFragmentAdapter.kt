/*
 * Builds a FulfillmentFragment from a streamed response: fromReader loops over the four
 * RESPONSE_NAMES, storing each value by its index until an index outside 0 to 3 ends the loop,
 * then assembles the object. The logic sits in the companion object, so it is called as
 * FulfillmentFragmentAdapter.fromReader with no instance.
 */
package app.graphql.adapters

import com.mitenex.apollogql.type.FulfillmentStatus
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class FulfillmentFragmentAdapter : a_2<FulfillmentFragment> {
  companion object {
    val RESPONSE_NAMES = listOf("id", "createdAt", "updatedAt", "status")

    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): FulfillmentFragment {
      var id: String? = null
      var createdAt: Any? = null
      var updatedAt: Any? = null
      var status: FulfillmentStatus? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> id = c_2.a.i(reader, customScalarAdapters)
          // createdAt and updatedAt both go through c_2.d and stay untyped Any, while id goes
          // through c_2.a.
          1 -> createdAt = c_2.d.i(reader, customScalarAdapters)
          2 -> updatedAt = c_2.d.i(reader, customScalarAdapters)
          3 -> {
            // The raw status string is compared with each entry's rawValue, so matching is exact
            // and case-sensitive.
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            status = FulfillmentStatus.entries.find { it.rawValue == rawValue } ?: FulfillmentStatus.UNKNOWN__
          }
          else -> break
        }
      }
      // The loop takes fields in any order; a field never seen is still null here, and the c_2.w
      // call with its name is used in its place.
      return FulfillmentFragment(
        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
        createdAt = createdAt ?: com.google.common.util.concurrent.c_2.w(reader, "createdAt"),
        updatedAt = updatedAt ?: com.google.common.util.concurrent.c_2.w(reader, "updatedAt"),
        status = status ?: com.google.common.util.concurrent.c_2.w(reader, "status")
      )
    }
  }
}
