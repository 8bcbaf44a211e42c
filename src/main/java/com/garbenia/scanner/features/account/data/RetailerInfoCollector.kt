/*
 * Builds a RetailerInfo from each preferences snapshot, or emits null, and hands the result to the
 * downstream collector. It reads five keys in a fixed order and stops at the first one that fails.
 * Downstream therefore sees either a fully populated value or null, never a partly filled one.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.currencySymbolKey
import com.garbenia.scanner.features.account.data.PreferenceKeys.currencyNameKey
import com.garbenia.scanner.features.account.data.PreferenceKeys.retailerName
import com.garbenia.scanner.features.account.data.PreferenceKeys.isTaxExclusive
import com.garbenia.scanner.features.account.data.PreferenceKeys.retailerId
import kotlinx.coroutines.flow.FlowCollector

/**
 * The repository is used only as the receiver of run. No value is read from it inside emit.
 */
internal class RetailerInfoCollector(
    private val downstream: FlowCollector<RetailerInfo?>,
    private val repository: UserPreferencesRepository,
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // Each Elvis with return@with leaves the whole with block as soon as a key is missing.
        // takeIf turns an empty string into null, which skips the following let. isTaxExclusive
        // only has to be present, because false counts as a valid value. For example, if symbol,
        // name and id are stored but retailerName is "", the result is null. The constructor
        // receives the values positionally in this order: symbol, name, retailer, taxExclusive,
        // id.
        downstream.emit(
            repository.run {
                // Emits null unless every retailer field is stored and the strings are non-empty
                with(receiver = preferences) {
                    (this[currencySymbolKey] ?: return@with null).takeIf(predicate = String::isNotEmpty)
                        ?.let { symbol ->
                            (this[currencyNameKey] ?: return@with null).takeIf { it.isNotEmpty() }?.let { name ->
                                (this[retailerName] ?: return@with null).takeIf(predicate = String::isNotEmpty)
                                    ?.let { retailer ->
                                        this[isTaxExclusive]?.let { taxExclusive ->
                                            (this[retailerId] ?: return@with null).takeIf(predicate = String::isNotEmpty)
                                                ?.let { id ->
                                                    RetailerInfo(
                                                        symbol,
                                                        name,
                                                        retailer,
                                                        taxExclusive,
                                                        id
                                                    )
                                                }
                                        }
                                    }
                            }
                        }
                }
            }
        )
    }
}
