package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.Sale

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DataStoreSaleRepository(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
    private val saleFactory: SaleFactory,
) {
    /**
     * Emits null while no in-progress sale is stored, and a new value on every store change.
     */
    val sale: Flow<Sale?> = dataStore.data.map { preferences ->
        preferences[SaleStorageKeys.inProgressSaleKey]?.toSale(saleFactory)
    }

    /**
     * Stores the given fresh sale as the in-progress sale in local storage.
     */
    suspend fun initialise(freshSale: Sale) {
        // Replaces any in-progress sale already stored.
        dataStore.edit { preferences ->
            val dto = SaleDto.fromSale(freshSale)
            preferences[SaleStorageKeys.inProgressSaleKey] =
                json.encodeToString<SaleDto>(dto)
        }
    }

    suspend fun update(update: (Sale) -> Sale) {
        // Read, transform and write happen in one edit, so concurrent updates do not overwrite
        // each other. If no sale is stored, this throws IllegalStateException and nothing is
        // written.
        dataStore.edit { preferences ->
            val sale =
                preferences[SaleStorageKeys.inProgressSaleKey]
                    ?.toSale(saleFactory)
                    ?: error("Cannot update non-existent sale.")
            val newSale = update(sale)
            val dto = SaleDto.fromSale(newSale)
            preferences[SaleStorageKeys.inProgressSaleKey] =
                json.encodeToString<SaleDto>(dto)
        }
    }
}
