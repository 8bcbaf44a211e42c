package com.garbenia.scanner.features.sell.local

import app.analytics.AnalyticsLogger
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.LineItemDraft
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleDraft
import com.garbenia.scanner.features.sell.domain.SaleFactory
import events.AnalyticsEvent
import events.AnalyticsEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A single key holds the one current sale as a JSON string, so storing a new sale replaces the
 * previous one.
 */
private val CURRENT_SALE_KEY = stringPreferencesKey("current_sale")

class DataStoreSaleRepository(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
    private val saleFactory: SaleFactory,
    private val analytics: AnalyticsLogger,
) {

    // Emits null while no sale is stored. The JSON is decoded again on every emission, and
    // malformed JSON throws inside the flow.
    val observe: Flow<Sale?>
        get() = dataStore.data.map { prefs -> prefs[CURRENT_SALE_KEY]?.let { decodeSale(it) } }

    // Rebuilds the sale through its draft types, copying each stored field across. List fields are
    // appended to the draft's own collections with addAll, not assigned.
    private fun decodeSale(value: String): Sale {
        val dto = json.decodeFromString<SaleDto>(value)
        val draft = SaleDraft(dto.id, dto.shortCode, dto.saleDate, dto.registerId, dto.userId)
        draft.status = dto.status
        draft.source = dto.source
        draft.sourceId = dto.sourceId
        draft.customer = dto.customer
        draft.note = dto.note
        draft.pickable = dto.pickable
        draft.receiptDetail = dto.receiptDetail
        val lineItems = dto.lineItems.map { lineItemDto ->
            val lineItemDraft = LineItemDraft(
                lineItemDto.id,
                lineItemDto.productId,
                lineItemDto.name,
                lineItemDto.variantName,
                lineItemDto.originalPrice,
                lineItemDto.isInventoryTracked,
            )
            lineItemDraft.quantity = lineItemDto.quantity
            lineItemDraft.note = lineItemDto.note
            lineItemDraft.overridePrice = lineItemDto.overridePrice
            lineItemDraft.discount = lineItemDto.discount
            lineItemDraft.salespersonId = lineItemDto.salespersonId
            lineItemDraft.customFields.addAll(lineItemDto.customFields)
            lineItemDraft.fulfilmentType = lineItemDto.fulfilmentType
            lineItemDraft.isTaxRemoved = lineItemDto.isTaxRemoved
            LineItem(lineItemDraft)
        }
        lineItems.forEach { draft.addLineItem(it) }
        draft.serviceFields = dto.serviceFields
        draft.promoCode = dto.promoCode
        draft.discount = dto.discount
        draft.calculatedSale = dto.calculatedSale
        draft.payments.addAll(dto.payments)
        draft.adjustments.addAll(dto.adjustments)
        draft.customFields.addAll(dto.customFields)
        draft.removedTaxRateIds.addAll(dto.removedTaxRateIds)
        return Sale(draft)
    }

    // Overwrites any stored sale without checking for one. The analytics event is logged only
    // after the edit has completed, so a failed write logs nothing.
    suspend fun initialise() {
        val newSale = saleFactory.create()
        dataStore.edit { prefs ->
            prefs[CURRENT_SALE_KEY] = json.encodeToString(newSale.toDto())
        }
        analytics.log(
            AnalyticsEvent("sale_created", "Cart", mapOf("sale_id" to newSale.id), AnalyticsEventType.STANDARD)
        )
    }

    // Decoding, transforming and re-encoding all happen inside one edit, so concurrent updates
    // cannot interleave. Nothing is written when no sale is stored or when transform throws.
    suspend fun update(transform: Sale.() -> Unit) {
        dataStore.edit { prefs ->
            prefs[CURRENT_SALE_KEY]
                ?.let { decodeSale(it) }
                ?.apply(transform)
                ?.let { prefs[CURRENT_SALE_KEY] = json.encodeToString(it.toDto()) }
        }
    }
}
