/*
 * Holds one outlet with its id, name, currency, currency symbol and optional attributes, with
 * equality and hashing over all five properties.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.Fragment

class OutletFragment(
  val id: String,
  val name: String,
  val currency: String,
  val currencySymbol: String,
  val attributes: Attributes?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OutletFragment) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (currency != other.currency) return false
    if (currencySymbol != other.currencySymbol) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var h = id.hashCode()
    h = h * 31
    h += name.hashCode()
    h = h * 31
    h += currency.hashCode()
    h = h * 31
    h += currencySymbol.hashCode()
    h = h * 31
    // Null attributes hash to 0, so an outlet without attributes still hashes in line with its
    // equals.
    h += attributes.hashCode()
    return h
  }

  /**
   * The printed label is MobileSellingOutletFragment, with attributes shown through their own
   * toString or as null.
   */
  override fun toString(): String =
      "MobileSellingOutletFragment(id=$id, name=$name, currency=$currency, currencySymbol=$currencySymbol, attributes=$attributes)"
}
