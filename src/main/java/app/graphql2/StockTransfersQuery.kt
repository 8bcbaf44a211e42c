/*
 * Describes the stock-transfer list query: its name, operation text, fixed id, variable writing,
 * response adapter and the field tree under the Query type. Callers choose the outlets and
 * statuses, which the operation's filter passes straight through, while offset and limit are
 * required on every call. Variables are written in declaration order, skipping optional ones that
 * are not present. All five constructor values take part in equality and hashing.
 */
package app.graphql2

import app.graphql.adapter.StockTransfersQueryAdapter
import app.graphql.operations.StockTransferQuery2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import schema.Query
import app.graphql.adapter3.GraphqlTypeAdapter

/**
 * Both outlet filters default to l2.N_2.f. statuses has no default and must be passed. Only values
 * that are Optional.Present are written as variables.
 */
public class StockTransfersQuery(
  public val destOutletId: Optional<*> = l2.N_2.f,
  public val srcOutletId: Optional<*> = l2.N_2.f,
  public val statuses: Optional<*>,
  public val offset: Int,
  public val limit: Int,
) : l2.Q_2<StockTransfersQueryData> {
  public override fun name(): String = "StockTransfers"

  /**
   * The operation declares $destOutletId, $srcOutletId and $statuses as nullable, and $offset and
   * $limit as Int!. That is why only the last two are written unconditionally in l.
   */
  public override fun e(): String =
      "query StockTransfers(\$destOutletId: ID, \$srcOutletId: ID, \$statuses: [StockTransferStatus!], \$offset: Int!, \$limit: Int!) { stockTransfers(filter: { statuses: \$statuses destOutletID: \$destOutletId srcOutletID: \$srcOutletId } , offset: \$offset, limit: \$limit) { stockTransfers { __typename ...StockTransferListFragment } pageInfo { startCursor endCursor hasNextPage } } }  fragment StockTransferListFragment on StockTransfer { id destOutlet { name } srcOutlet { name } transferNumber status createdAt updatedAt }"

  public override fun id(): String =
      "96cebd66292186c415e1ddf97fed0aa925844ee1f6ae50fc1c86b05dd2d8193a"

  public override fun l(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    // Optional variables are only written when a value is present
    if (destOutletId is Optional.Present) {
      writer.y("destOutletId")
      l2.c_2.d(l2.c_2.e).j(writer, customScalarAdapters, destOutletId)
    }

    if (srcOutletId is Optional.Present) {
      writer.y("srcOutletId")
      l2.c_2.d(l2.c_2.e).j(writer, customScalarAdapters, srcOutletId)
    }

    // An absent statuses is skipped just like the outlet ids, even though the constructor gives it
    // no default. Passing Optional.Absent explicitly is how a caller leaves it out.
    if (statuses is Optional.Present) {
      writer.y("statuses")
      l2.c_2.d(
              l2.c_2.b(l2.c_2.a(GraphqlTypeAdapter.stockTransferStatusAdapter)
              )).j(writer, customScalarAdapters, statuses)
    }

    // offset and limit are written every time, after any optional variables, because the operation
    // declares them Int!.
    writer.y("offset")
    l2.c_2.b.u(writer, customScalarAdapters, offset)

    writer.y("limit")
    l2.c_2.b.u(writer, customScalarAdapters, limit)
  }

  public override fun adapter(): Adapter<StockTransfersQueryData> = l2.c_2.c(StockTransfersQueryAdapter, false)

  public override fun i(): CompiledField = l2.m_2(
        "data",
        Query.type,
        emptyList(),
        emptyList(),
        StockTransferQuery2.stockTransfersField
      )

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StockTransfersQuery) return false
    if (destOutletId != other.destOutletId) return false
    if (srcOutletId != other.srcOutletId) return false
    if (statuses != other.statuses) return false
    if (offset != other.offset) return false
    if (limit != other.limit) return false

    return true
  }

  public override fun hashCode(): Int {
    // Optional fields hash through their own hashCode. For example, hashes 1, 2 and 3 with offset
    // 0 and limit 10 fold to 985996.
    var result = destOutletId.hashCode()
    result = 31 * result + srcOutletId.hashCode()
    result = 31 * result + statuses.hashCode()
    result = 31 * result + offset
    result = 31 * result + limit
    return result
  }

  public override fun toString(): String =
      "StockTransfersQuery(destOutletId=$destOutletId, srcOutletId=$srcOutletId, statuses=$statuses, offset=$offset, limit=$limit)"
}
