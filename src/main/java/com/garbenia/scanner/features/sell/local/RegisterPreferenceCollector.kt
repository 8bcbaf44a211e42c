package com.garbenia.scanner.features.sell.local

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.FlowCollector
import com.garbenia.scanner.features.sell.local.SaleStorageKeys.inProgressSaleKey

/** Maps the raw [Preferences] stream to a [Sale]?, treating a corrupt stored sale as empty. */
internal class RegisterPreferenceCollector(
    private val downstream: FlowCollector<Sale?>,
    private val parser: DataStoreSaleRepository,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[inProgressSaleKey]
        val sale =
            if (raw == null) {
                null
            } else {
                try {
                    // Only IllegalArgumentException is caught; any other parse failure propagates
                    // out of emit.
                    parser.run { raw.toSale() }
                } catch (e: IllegalArgumentException) {
                    null // corrupt persisted sale is treated as absent
                }
            }
        // Null is emitted for both a missing and an unparseable sale, so downstream cannot tell
        // them apart.
        downstream.emit(sale)
    }
}
