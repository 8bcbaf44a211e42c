/*
 * Maps a raw string to SaleStatus by linear search, else UNKNOWN__.
 */
package api.schema

import com.mitenex.apollogql.type.SaleStatus

public object SaleStatusLookup {
  @JvmStatic
  public fun fromRawValue(rawValue: String): SaleStatus =
      SaleStatus.entries.find { it.rawValue == rawValue } ?: SaleStatus.UNKNOWN__
}
