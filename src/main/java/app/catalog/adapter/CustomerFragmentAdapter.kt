/*
 * Builds a CustomerFragment from a response object through the companion's readFrom. The nested
 * group, contact, limit and balance are each read by their own adapter in this package. Required
 * fields still missing at the end are passed to c_2.w by name.
 */
package app.catalog.adapter

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

abstract class CustomerFragmentAdapter : a_2<CustomerFragment> {
  companion object {
    /**
     * Read-loop branch numbers match these positions, from 0 for id through 9 for deletedAt.
     */
    val FIELD_NAMES: List<String> = listOf("id", "code", "firstName", "lastName",
        "customerGroup", "companyName", "contact", "onAccountLimit", "balance", "deletedAt")

    fun readFrom(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomerFragment {
      var id: String? = null
      var code: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var customerGroup: CustomerGroup2? = null
      var companyName: String? = null
      var contact: Contact? = null
      var onAccountLimit: OnAccountLimit? = null
      var balance: Balance? = null
      var deletedAt: Any? = null
      // Fields are taken in whatever order they arrive. A repeated name overwrites the earlier
      // value, and any result outside 0..9 stops the loop.
      while (true) {
        when (reader.W(FIELD_NAMES)) {
          0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
          1 -> code = l2.c_2.a.i(reader, customScalarAdapters)
          2 -> firstName = l2.c_2.e.i(reader, customScalarAdapters)
          3 -> lastName = l2.c_2.e.i(reader, customScalarAdapters)
          4 -> customerGroup = l2.c_2.c(CustomerGroupAdapter, false).i(reader,
              customScalarAdapters)

          5 -> companyName = l2.c_2.e.i(reader, customScalarAdapters)
          6 -> contact = l2.c_2.c(ContactAdapter, false).i(reader, customScalarAdapters)
          // Only this nested object gets the extra outer l2.c_2.b wrap, and it is the only nested
          // object left nullable in the result.
          7 -> onAccountLimit = l2.c_2.b(l2.c_2.c(OnAccountLimitAdapter, false)).i(reader,
              customScalarAdapters)

          8 -> balance = l2.c_2.c(BalanceAdapter, false).i(reader,
              customScalarAdapters)

          9 -> deletedAt = l2.c_2.i.i(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, code, customerGroup, contact and balance must be set by now; each one still null goes
      // to c_2.w with its field name. The other five pass through and may be null.
      return CustomerFragment(
        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
        code = code ?: com.google.common.util.concurrent.c_2.w(reader, "code"),
        firstName = firstName,
        lastName = lastName,
        customerGroup = customerGroup ?: com.google.common.util.concurrent.c_2.w(reader, "customerGroup"),
        companyName = companyName,
        contact = contact ?: com.google.common.util.concurrent.c_2.w(reader, "contact"),
        onAccountLimit = onAccountLimit,
        balance = balance ?: com.google.common.util.concurrent.c_2.w(reader, "balance"),
        deletedAt = deletedAt
      )
    }
  }
}
