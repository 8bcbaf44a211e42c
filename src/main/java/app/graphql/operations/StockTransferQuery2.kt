/*
 * Builds the compiled selection tree of a paged stock-transfers query as lists held in one object,
 * each built from the lists declared above it. stockTransferSelections pairs "__typename" with a
 * "StockTransfer" entry carrying StockTransferSelections2.transferSelections.
 * stockTransfersSelections places that list under a "stockTransfers" entry, next to a "pageInfo"
 * entry built from pageInfoSelections. stockTransfersField puts both under the outer
 * "stockTransfers" field with filter, limit and offset arguments. In the filter, the keys
 * destOutletID and srcOutletID read the variables destOutletId and srcOutletId, so renaming only
 * one side breaks that link.
 */
package app.graphql.operations

import androidx.datastore.preferences.protobuf.Z_2
import api.schema.BooleanScalar
import api.schema.PageInfoType
import api.schema.QueryArguments
import api.schema.StockTransferType
import api.schema.StockTransfersConnectionSchema
import api.schema.StringScalar
import app.graphql.inventory.StockTransferSelections2
import app.graphql.runtime.SalesHelpers
import app.helpers.ValueHelpers
import com.stripe.bbpos.sdk.a_2
import com.apollographql.apollo.api.Optional
import l2.k_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.n_2
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

/**
 * Compiled selections of the paged stock transfers query.
 */
public object StockTransferQuery2 {
    /**
     * Has two entries: "__typename" typed StringScalar, then a "StockTransfer" type-condition
     * entry whose fields come from StockTransferSelections2.transferSelections.
     */
    public val stockTransferSelections: List<CompiledSelection> = listOf(
      m_2(
        "__typename",
        ValueHelpers.scalarFieldType("__typename", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      n_2(
        "StockTransfer",
        a_2.s("StockTransfer", "StockTransfer", "typeCondition", "possibleTypes"),
        emptyList(),
        StockTransferSelections2.transferSelections
      )
    )

    /**
     * Has three scalar entries, each with three empty lists: startCursor and endCursor typed
     * StringScalar, and hasNextPage typed BooleanScalar.
     */
    public val pageInfoSelections: List<CompiledField> = listOf(
      m_2(
        "startCursor",
        ValueHelpers.scalarFieldType("startCursor", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      m_2(
        "endCursor",
        ValueHelpers.scalarFieldType("endCursor", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      m_2(
        "hasNextPage",
        ValueHelpers.scalarFieldType("hasNextPage", "name", "type", BooleanScalar.type),
        emptyList(),
        emptyList(),
        emptyList()
      )
    )

    /**
     * The "stockTransfers" entry takes its type from ValueHelpers.objectFieldType with
     * StockTransferType, and "pageInfo" takes its type through a_2.v with PageInfoType. Each entry
     * passes its child list both to ValueHelpers.emptyListFor and as the last argument, so both
     * child lists must already be initialized above.
     */
    public val stockTransfersSelections: List<CompiledField> = listOf(
      m_2(
        "stockTransfers",
        ValueHelpers.objectFieldType("stockTransfers", "name", "type", StockTransferType.type),
        emptyList(),
        ValueHelpers.emptyListFor("selections", stockTransferSelections),
        stockTransferSelections
      ),
      m_2(
        "pageInfo",
        a_2.v("pageInfo", "name", "type", PageInfoType.type),
        emptyList(),
        ValueHelpers.emptyListFor("selections", pageInfoSelections),
        pageInfoSelections
      )
    )

    // The filter argument maps its fields onto the query variables.
    public val stockTransfersField: List<CompiledSelection> = Z_2.r(
      "stockTransfers",
      StockTransfersConnectionSchema.type,
      SalesHelpers.fieldConditions("stockTransfers", "name", "type", StockTransfersConnectionSchema.type),
      a_2.t(
        arrayOf(
          k_2(
            QueryArguments.stockTransfersFilter,
            Optional.Present(mapOf(
              "statuses" to CompiledVariable("statuses"),
              "destOutletID" to CompiledVariable("destOutletId"),
              "srcOutletID" to CompiledVariable("srcOutletId")
            ))
          ),
          k_2(
            QueryArguments.stockTransfersLimit,
            Optional.Present(a_2.w(QueryArguments.stockTransfersLimit, "definition", "limit"))
          ),
          k_2(
            QueryArguments.stockTransfersOffset,
            Optional.Present(a_2.w(QueryArguments.stockTransfersOffset, "definition", "offset"))
          )
        ),
        "arguments",
        stockTransfersSelections,
        "selections"
      ),
      stockTransfersSelections
    )
}
