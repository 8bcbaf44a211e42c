/*
 * Holds one customer record read from a fragment, with value-based equality, hashing and a
 * readable string form. The id, code, group, contact and balance are required. The names, company,
 * account limit and deletion marker may be null.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.Fragment

/**
 * deletedAt is typed Any?, so equality and hashing on it depend on the runtime type of whatever
 * object is stored there.
 */
class CustomerFragment(
  val id: String,
  val code: String,
  val firstName: String?,
  val lastName: String?,
  val customerGroup: CustomerGroup2,
  val companyName: String?,
  val contact: Contact,
  val onAccountLimit: OnAccountLimit?,
  val balance: Balance,
  val deletedAt: Any?,
) : Fragment.Data {
  /**
   * Compares every property in declaration order and returns at the first mismatch. Nested parts
   * compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerFragment) return false
    if (id != other.id) return false
    if (code != other.code) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (customerGroup != other.customerGroup) return false
    if (companyName != other.companyName) return false
    if (contact != other.contact) return false
    if (onAccountLimit != other.onAccountLimit) return false
    if (balance != other.balance) return false
    if (deletedAt != other.deletedAt) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies the running value by 31 and adds the next property's hash, wrapping
    // silently on Int overflow. Nullable properties such as firstName contribute 0 when null.
    var h = id.hashCode()
    h = h * 31
    h += code.hashCode()
    h = h * 31
    h += firstName.hashCode()
    h = h * 31
    h += lastName.hashCode()
    h = h * 31
    h += customerGroup.hashCode()
    h = h * 31
    h += companyName.hashCode()
    h = h * 31
    h += contact.hashCode()
    h = h * 31
    // Only the limit's amount is hashed. The safe call makes a missing limit contribute
    // null.hashCode(), which is 0.
    h += onAccountLimit?.amount.hashCode()
    h = h * 31
    // Balance contributes its amount's hash rather than its own hashCode.
    h += balance.amount.hashCode()
    h = h * 31
    h += deletedAt.hashCode()
    return h
  }

  override fun toString(): String {
    // The printed label is MobileSellingCustomerFragment, not the class name. Nested values appear
    // through their own toString.
    val sb = StringBuilder(1024).append("MobileSellingCustomerFragment(")
    sb.append("id=")
    sb.append(id)
    sb.append(", ")
    sb.append("code=")
    sb.append(code)
    sb.append(", ")
    sb.append("firstName=")
    sb.append(firstName)
    sb.append(", ")
    sb.append("lastName=")
    sb.append(lastName)
    sb.append(", ")
    sb.append("customerGroup=")
    sb.append(customerGroup)
    sb.append(", ")
    sb.append("companyName=")
    sb.append(companyName)
    sb.append(", ")
    sb.append("contact=")
    sb.append(contact)
    sb.append(", ")
    sb.append("onAccountLimit=")
    sb.append(onAccountLimit)
    sb.append(", ")
    sb.append("balance=")
    sb.append(balance)
    sb.append(", ")
    sb.append("deletedAt=")
    sb.append(deletedAt)
    sb.append(")")
    return sb.toString()
  }
}
