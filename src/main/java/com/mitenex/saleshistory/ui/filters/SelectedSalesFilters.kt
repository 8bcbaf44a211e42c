/*
 * Holds one set of sales filters and turns it into a SaleFilter whose include fields carry the
 * filters that are set.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.apollogql.type.SaleStatus
import models.EntityRef
import models.OutletRef
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import api.schema.SaleFilter
import api.schema.SaleFilterFields

data class SelectedSalesFilters(
    val customer: EntityRef? = null,
    val status: SaleStatus? = null,
    val outlet: OutletRef? = null,
    val user: EntityRef? = null,
    val textFilter: String? = null
) {

    /**
     * Computed when each instance is built, so it follows customer through copy, but it takes no
     * part in equals.
     */
    val customerId: String? = customer?.id

    /**
     * Uses let rather than ?.let, so each null filter becomes Absent and its field is left out
     * instead of being sent as null. For example, with only outlet set, outletID is Present and
     * userID, customerID and textContent are Absent. statuses is always Present: a chosen status
     * is sent alone, otherwise all thirteen statuses are listed. An empty textFilter is still sent
     * as Present.
     */
    internal fun toQueryFilter(): SaleFilter {
        return SaleFilter(
            include = Present(
                SaleFilterFields(
                    userID = user?.id.let { if (it == null) Absent else Present(it) },
                    outletID = outlet?.id.let { if (it == null) Absent else Present(it) },
                    customerID = customerId.let { if (it == null) Absent else Present(it) },
                    statuses = Present(
                        status?.let { listOf(it) }
                            ?: listOf(
                                SaleStatus.LAYBY,
                                SaleStatus.ONACCOUNT,
                                SaleStatus.SAVED,
                                SaleStatus.AWAITING_DISPATCH,
                                SaleStatus.AWAITING_PICKUP,
                                SaleStatus.SERVICE,
                                SaleStatus.CLOSED,
                                SaleStatus.LAYBY_CLOSED,
                                SaleStatus.ONACCOUNT_CLOSED,
                                SaleStatus.DISPATCHED_CLOSED,
                                SaleStatus.PICKED_UP_CLOSED,
                                SaleStatus.SERVICE_CLOSED,
                                SaleStatus.VOIDED
                            )
                    ),
                    textContent = textFilter.let { if (it == null) Absent else Present(it) }

                )
            )
        )
    }
}
