/*
 * Holds the list-level fields of one stock transfer as an Apollo fragment result; createdAt and
 * updatedAt are typed Any, so callers must cast them.
 */
package app.order.graphql

import com.apollographql.apollo.api.Fragment
import com.mitenex.apollogql.type.StockTransferStatus

public data class StockTransferListFragment(
  public val id: String,
  public val destOutlet: DestOutlet,
  public val srcOutlet: SrcOutlet,
  public val transferNumber: String,
  public val status: StockTransferStatus,
  public val createdAt: Any,
  public val updatedAt: Any,
) : Fragment.Data
