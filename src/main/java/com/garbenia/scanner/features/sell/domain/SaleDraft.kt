/*
 * Holds a sale being built on the device: fixed identity values from the constructor, plus mutable
 * line items, customer, payments, discounts, tax settings, receipt and service details, and a
 * calculated result. Line items live in a LinkedHashMap keyed by line item id, so insertion order
 * is kept, and getItems and lineItems return copied lists in that order. addItem merges by product
 * id, markTaxExempt records exempt rate ids and flags affected items, and replaceItem overwrites
 * by id.
 */
package com.garbenia.scanner.features.sell.domain

import com.garbenia.scanner.features.customer.data.model.Customer
import java.math.BigDecimal
import java.time.Instant

class SaleDraft(val id: String, val shortCode: String, val saleDate: Instant, val registerId: String, val userId: String) {
    var orderReference: String? = null
    /**
     * The key is each LineItem's id.
     */
    val itemsById = LinkedHashMap<String, LineItem>()
    var customer: Customer? = null
    val payments = ArrayList<PaymentInfo>()
    val discounts = ArrayList<SaleAdjustment>()
    var externalRef: String? = null
    var taxInclusive: Boolean? = null
    val warnings = ArrayList<CustomField>()
    val exemptRateIds = ArrayList<String>()
    var receiptDetail: Sale.ReceiptDetail? = null
    var serviceFields: ServiceFields? = null
    var note: String? = null
    var saleLevelDiscount: com.garbenia.scanner.features.sell.domain.Sale.SaleLevelDiscount? = null
    var calculatedSale: CalculatedSale? = null
    /**
     * Each new draft starts as InProgress.
     */
    var status: SaleStatus = SaleStatus.InProgress
    var source: String? = "Mobile Selling"

    /**
     * Returns a copy, so changes to the result do not touch itemsById.
     */
    fun getItems(): List<LineItem> = itemsById.values.toList()

    /** The line items in order, as Sale reads them. */
    val lineItems: List<LineItem> get() = getItems()

    fun addItem(item: LineItem) {
        // The match is by productId, not line id, so a second scan of the same product raises the
        // quantity instead of adding a line.
        val existing = getItems().find { it.productId == item.productId }

        if (existing == null) {
            itemsById[item.id] = item
            return
        }

        // For example, an existing quantity of 2 becomes 3. The rest of the line stays the same.
        val updated = existing.toBuilder().apply { quantity = existing.quantity.add(BigDecimal.ONE) }
        // The existing id is reused, so the line keeps its place in the map.
        itemsById[existing.id] = LineItem(updated)
    }

    fun markTaxExempt(taxRateIds: Set<String>) {
        // ArrayList allows the same rate id to be stored more than once.
        exemptRateIds.addAll(taxRateIds)

        val updatedItems =
            getItems().map { item ->
                var result = item
                // With no calculatedSale, no item is found and every item stays unchanged.
                val createdItem = calculatedSale?.itemsByIndex?.get(item.id)
                // Comparing with true treats a missing item or missing components as no match.
                if (createdItem?.taxComponents?.any { taxRateIds.contains(it.rateId) } == true) {
                    val updated = item.toBuilder().apply { priceSet = true }
                    result = LineItem(updated)
                }
                result
            }

        // Clearing and reinserting in the mapped order leaves the item order as it was.
        itemsById.clear()
        updatedItems.forEach { itemsById[it.id] = it }
    }

    fun replaceItem(item: LineItem) {
        // An existing id keeps its position, and a new id is added at the end.
        itemsById[item.id] = item
    }
}
