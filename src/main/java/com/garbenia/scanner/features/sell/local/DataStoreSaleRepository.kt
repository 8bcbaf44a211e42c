/*
 * Keeps the sale in progress as one JSON string under a single DataStore preferences key and
 * rebuilds a Sale from it on every read. Writes go through dataStore.edit: initialise stores a
 * fresh sale, update decodes the stored one, applies a caller's change and stores the result, and
 * clear removes the key. Read flows emit null while the key is absent.
 */
package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.Sale

import app.analytics.AnalyticsLogger
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.SaleDraft
import com.garbenia.scanner.features.sell.domain.SaleFactory
import com.garbenia.scanner.features.sell.domain.SaleLine
import events.AnalyticsEvent
import app.analytics.AnalyticsSource as AnalyticsEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * This is the only key the class reads or writes, and its value holds the whole sale.
 */
private val CURRENT_SALE_KEY = SaleStorageKeys.inProgressSaleKey

class DataStoreSaleRepository(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
    private val saleFactory: SaleFactory,
    private val analytics: AnalyticsLogger,
) {
    val sale: Flow<Sale?> = flow { dataStore.data.collect(RegisterPreferenceCollector(this, this@DataStoreSaleRepository)) }

    /**
     * Emits on every preferences change. A missing key gives null, and a stored string that fails
     * to parse throws from the flow.
     */
    fun observe(): Flow<Sale?> = dataStore.data.map { prefs -> prefs[CURRENT_SALE_KEY]?.let { decodeSale(it) } }

    private fun String.toSale(@Suppress("UNUSED_PARAMETER") saleFactory: SaleFactory): Sale = decodeSale(this)

    internal fun String.toSale(): Sale = decodeSale(this)

    private fun decodeSale(value: String): Sale {
        val dto = json.decodeFromString<SaleDto>(value)
        val draft = SaleDraft(dto.id, dto.shortCode, dto.saleDate, dto.registerId, dto.userId)
        draft.status = dto.status
        // A null source keeps the source the new draft already has.
        draft.source = dto.source ?: draft.source
        draft.orderReference = dto.sourceId
        draft.customer = dto.customer
        draft.externalRef = dto.note
        draft.taxInclusive = dto.pickable
        draft.receiptDetail = dto.receiptDetail
        // Each stored line becomes a SaleLine draft and then a LineItem. Quantity, note and the
        // rest are set after construction because the constructor takes only six fields.
        val lineItems = dto.lineItems.map { lineItemDto ->
            val lineItemDraft = SaleLine(
                lineItemDto.id,
                lineItemDto.productId,
                lineItemDto.name,
                lineItemDto.variantName,
                lineItemDto.originalPrice,
                lineItemDto.isInventoryTracked,
            )
            lineItemDraft.quantity = lineItemDto.quantity
            lineItemDraft.note = lineItemDto.note
            lineItemDraft.discount = lineItemDto.overridePrice
            lineItemDraft.tax = lineItemDto.discount
            lineItemDraft.taxId = lineItemDto.salespersonId
            lineItemDraft.adjustments.addAll(lineItemDto.customFields)
            lineItemDraft.fulfilmentType = lineItemDto.fulfilmentType
            lineItemDraft.priceSet = lineItemDto.isTaxRemoved
            LineItem(lineItemDraft)
        }
        // Stored lines go in as they are (addItem would merge two lines of one product).
        lineItems.forEach { draft.replaceItem(it) }
        // The lists are appended to, so they hold the stored entries after whatever the draft
        // already contains.
        draft.serviceFields = dto.serviceFields
        draft.note = dto.promoCode
        draft.saleLevelDiscount = dto.discount
        draft.calculatedSale = dto.calculatedSale
        draft.payments.addAll(dto.payments)
        draft.discounts.addAll(dto.adjustments)
        draft.warnings.addAll(dto.customFields)
        draft.exemptRateIds.addAll(dto.removedTaxRateIds)
        return Sale(draft)
    }

    /**
     * Stores the given fresh sale as the in-progress sale in local storage.
     */
    suspend fun initialise(freshSale: Sale) {
        // Overwrites any sale already stored under the key.
        dataStore.edit { preferences ->
            val dto = SaleDtoMapper.fromSale(freshSale)
            preferences[CURRENT_SALE_KEY] =
                json.encodeToString<SaleDto>(dto)
        }
    }

    /**
     * Stores a newly created sale in place of any stored one, and logs sale_created with its id
     * only after the write has finished.
     */
    suspend fun initialise() {
        val newSale = saleFactory.create()
        dataStore.edit { prefs ->
            prefs[CURRENT_SALE_KEY] = json.encodeToString(SaleDtoMapper.fromSale(newSale))
        }
        analytics.logEventWithParameters(
            AnalyticsEvent("sale_created", "Cart", mapOf("sale_id" to newSale.id), AnalyticsEventType.STANDARD)
        )
    }

    /** The stored sale as it is now and after each change; null while none is stored. */
    fun getCurrentSale(): Flow<Sale?> = observe()

    /** Drops the in-progress sale; the sell root starts a fresh one for the selected register. */
    suspend fun clear() {
        // After this, observe emits null and update throws until a sale is stored again.
        dataStore.edit { it.remove(CURRENT_SALE_KEY) }
    }

    /** The sale is done (paid and its receipt sent): a fresh sale for the register takes its place in the cart. */
    suspend fun complete() = initialise()

    /** Sets the sale's note. */
    suspend fun updateSaleNote(note: String) = update { Sale(it.toBuilder().apply { externalRef = note }) }

    suspend fun update(update: (Sale) -> Sale) {
        // The read, the change and the write run inside one edit, so no other edit to this store
        // lands in between. If nothing is stored, error throws and the edit is not applied.
        dataStore.edit { preferences ->
            val sale =
                preferences[CURRENT_SALE_KEY]
                    ?.toSale(saleFactory)
                    ?: error("Cannot update non-existent sale.")
            val newSale = update(sale)
            val dto = SaleDtoMapper.fromSale(newSale)
            preferences[CURRENT_SALE_KEY] =
                json.encodeToString<SaleDto>(dto)
        }
    }
}
