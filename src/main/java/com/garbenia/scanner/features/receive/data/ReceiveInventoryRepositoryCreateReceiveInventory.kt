/*
 * Creates a purchase order for an outlet on the I/O dispatcher and returns the new order's id, or
 * null when the response carries no created order.
 */
package com.garbenia.scanner.features.receive.data

import com.garbenia.scanner.core.shared.util.formatPosixDate
import java.util.Date
import kotlinx.coroutines.withContext
import app.purchaseorder.PurchaseOrderCreateMutation
import com.apollographql.apollo.api.Optional.Absent as OptionalAbsent
import com.apollographql.apollo.api.Optional.Present as OptionalPresent
import api.schema.PurchaseOrderCreateInput

suspend fun ReceiveInventoryRepository.createReceiveInventory(
        selectedOutletId: String,
        selectedSupplierId: String?,
        deliveryDate: Date?,
        orderNumber: String?,
        supplierInvoiceNumber: String?,
        note: String?
    ): String? = withContext(ioDispatcher) {
        // Each nullable argument becomes Absent when null, so that field is left out of the input
        // rather than sent as null; a null deliveryDate omits dueAt, while a set one is first
        // formatted with formatPosixDate.
        val response = apolloClient.mutation(
            PurchaseOrderCreateMutation(
                input = PurchaseOrderCreateInput(
                    outletID = selectedOutletId,
                    supplierID = selectedSupplierId?.let { OptionalPresent(value = it) } ?: OptionalAbsent,
                    dueAt = deliveryDate?.formatPosixDate()?.let { OptionalPresent(value = it) }
                        ?: OptionalAbsent,
                    orderNumber = orderNumber?.let { OptionalPresent(value = it) } ?: OptionalAbsent,
                    supplierInvoice = supplierInvoiceNumber?.let { OptionalPresent(value = it) } ?: OptionalAbsent,
                    notes = note?.let { OptionalPresent(value = it) } ?: OptionalAbsent,
                )
            )
        ).execute()
        // Errors are not inspected here; any response without data shows up only as a null id.
        response.data?.purchaseOrderCreate?.id
    }
