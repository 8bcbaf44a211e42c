/*
 * Persists sales that failed to submit in a preferences DataStore file, storing one JSON string
 * per sale under the sale's id. Inserting a sale whose id is already stored overwrites the earlier
 * entry, and removing an id that is absent leaves the store unchanged. Reads take a single
 * snapshot of the store and do not observe later changes.
 */
package com.garbenia.scanner.features.erroredsales.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.garbenia.scanner.features.sell.domain.SubmittableSale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

class ErroredSalesRepository(val context: Context) {
    /**
     * A corrupted file is replaced by empty preferences, so every stored errored sale is dropped
     * instead of reads failing.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.preferencesDataStoreFile("errored_sales") },
    )

    // Entries that can no longer be decoded are skipped.
    suspend fun getErroredSales() = dataStore.data.first().asMap().values.mapNotNull {
        try {
            // insertErroredSale writes every value as a string, so the cast holds, and any value
            // that fails to decode is caught below.
            Json.decodeFromString(SubmittableSale.serializer(), it as String)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun insertErroredSale(erroredSale: SubmittableSale) {
        dataStore.edit { erroredSaleKeys ->
            erroredSaleKeys[stringPreferencesKey(erroredSale.id)] =
                Json.encodeToString(SubmittableSale.serializer(), erroredSale)
        }
    }

    suspend fun removeErroredSaleIfExists(erroredSale: SubmittableSale) {
        dataStore.edit { erroredSaleKeys ->
            erroredSaleKeys.remove(stringPreferencesKey(erroredSale.id))
        }
    }
}
