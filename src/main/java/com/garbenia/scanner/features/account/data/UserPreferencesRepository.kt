/*
 * Keeps the app's small settings and a cache of retailer and tax details in one Preferences
 * DataStore, and exposes them as flows and suspend getters. Flags, outlet choices, the register
 * name and the tab index are written by single-key edits and read back through mapped flows with
 * defaults. The retailer and tax getters first read one snapshot of the store. On a miss they call
 * the retailer or tax API, write the result back, and return it, so later calls hit the cache
 * until clear removes every key. Blocking wrappers run two of these getters on the calling thread.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.garbenia.scanner.features.account.data.remote.model.RetailerDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import app.account.remote.RetailerApi
import tax.TaxApi
import java.math.BigDecimal
import javax.inject.Inject

class UserPreferencesRepository @Inject constructor(
    val dataStore: DataStore<Preferences>,
    private val retailerService: RetailerApi,
    private val taxService: TaxApi,
) {

    /**
     * Emits whenever the store changes. Each flag reads false until its update method sets it, and
     * the values go to UserPreferences by position, so the argument order must match its
     * constructor.
     */
    val preferenceFlow: Flow<UserPreferences> = dataStore.data
        .map { preferences ->
            UserPreferences(
                preferences[PreferenceKeys.feedbackDismissed] ?: false,
                preferences[HAS_DISMISSED_SEARCH_FEEDBACK] ?: false,
                preferences[HAS_OPENED_INVENTORY_COUNT] ?: false,
                preferences[HAS_OPENED_TRANSFERS] ?: false,
            )
        }

    // A new flow is built on every read.
    val taxFlow: Flow<Float>
        get() = dataStore.data
            .map { preferences ->
                preferences[TAX_RATE_KEY]?.toFloatOrNull() ?: 0f
            }

    // A new flow is built on every read.
    val outletScope: Flow<String>
        get() = dataStore.data
            .map { preferences ->
                preferences[OUTLET_SCOPE] ?: ""
            }

    /**
     * Empty string until setSelectedRegister writes a name.
     */
    val registerName: Flow<String> = dataStore.data
        .map { preferences ->
            preferences[REGISTER_NAME] ?: ""
        }

    /**
     * Zero until updatePickAndPackSelectedTabIndex stores a tab.
     */
    val pickAndPackTabIndex: Flow<Int> = dataStore.data
        .map { preferences ->
            preferences[LAST_SELECTED_PICK_AND_PACK_TAB_INDEX] ?: 0
        }

    /**
     * These flags are only ever set to true here, and only clear resets them.
     */
    suspend fun updateHasOpenedInventoryCount() {
        dataStore.edit { preferences ->
            preferences[HAS_OPENED_INVENTORY_COUNT] = true
        }
    }

    suspend fun updateHasOpenedTransfers() {
        dataStore.edit { preferences ->
            preferences[HAS_OPENED_TRANSFERS] = true
        }
    }

    suspend fun updatePickAndPackSelectedTabIndex(index: Int) {
        dataStore.edit { preferences ->
            preferences[LAST_SELECTED_PICK_AND_PACK_TAB_INDEX] = index
        }
    }

    /**
     * Removes every key, including the cached retailer details and tax rate, so the next getter
     * call goes back to the API.
     */
    suspend fun clear() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    // Retailer
    suspend fun getRetailerInfo(): RetailerInfo? {
        // Takes only the first snapshot of the store. The currency symbol and code decide a hit,
        // while the name, id and tax flag fall back to empty or false.
        val cached = dataStore.data.map { preferences ->
            val symbol = preferences[CURRENCY_SYMBOL]
            val code = preferences[CURRENCY_CODE]
            val name = preferences[RETAILER_NAME]
            val id = preferences[RETAILER_ID]
            val exclusive = preferences[TAX_EXCLUSIVE]

            // If any essential piece is missing, consider the cache miss.
            if (symbol == null || code == null) {
                return@map null
            }

            RetailerInfo(
                currencySymbol = symbol,
                currencyName = code,
                retailerName = name ?: "",
                retailerId = id ?: "",
                isTaxExclusive = exclusive ?: false
            )
        }.firstOrNull()

        if (cached != null) {
            return cached
        }

        // On a miss the API is called. An unsuccessful response gives null, while a successful one
        // with no body still gives a RetailerInfo of empty strings and false.
        val response = retailerService.get()
        return if (response.isSuccessful) {
            val retailerDto = response.body()?.data
            // The result is cached only when the body carried a retailer.
            retailerDto?.let { setRetailerInfo(it) }
            RetailerInfo(
                currencySymbol = retailerDto?.currency?.symbol.orEmpty(),
                currencyName = retailerDto?.currency?.code.orEmpty(),
                retailerName = retailerDto?.name.orEmpty(),
                retailerId = retailerDto?.id.orEmpty(),
                isTaxExclusive = retailerDto?.taxExclusive ?: false
            )
        } else {
            null
        }
    }

    suspend fun getRetailerId(): String? {
        // A stored id, even an empty one, counts as a hit.
        val cached = dataStore.data.map { preferences ->
            preferences[RETAILER_ID]
        }.firstOrNull()

        if (cached != null) {
            return cached
        }

        // A thrown failure gives null. A call that returns without a retailer gives an empty
        // string instead, and nothing is cached.
        val response = runCatching { retailerService.get() }
        if (response.isFailure) {
            return null
        }
        val retailerDto = response.getOrNull()?.body()?.data
        retailerDto?.let { setRetailerInfo(it) }
        return retailerDto?.id.orEmpty()
    }

    suspend fun getTaxRate(): BigDecimal {
        // Unlike the other getters, this one treats the cache as missing when the stored text is
        // empty as well as when it is absent.
        val cached = dataStore.data.map { preferences ->
            preferences[TAX_RATE_KEY]
        }.firstOrNull()

        if (!cached.isNullOrEmpty()) {
            return BigDecimal(cached)
        }

        // Picks the first rate of the first tax entry marked default. A failed call returns zero
        // without writing anything.
        val taxRates = runCatching { taxService.get().data }
        if (taxRates.isFailure) {
            return BigDecimal.ZERO
        }
        val defaultTaxRate = taxRates.getOrNull()?.firstOrNull { it.isDefault }?.rates?.firstOrNull()
        // The rate is built from its text form, so a rate printed as 0.15 becomes exactly 0.15. No
        // default entry, or no rates, gives zero.
        val rate = defaultTaxRate?.let { BigDecimal(it.rate.toString())  } ?: BigDecimal.ZERO

        // The rate is written even when it fell back to zero, so a stored "0" then counts as a hit
        // and the API is not asked again until clear.
        dataStore.edit { preference ->
            preference[TAX_RATE_KEY] = rate.toString()
        }

        return rate
    }

    suspend fun getCurrencyDetails(): CurrencyDetails {
        // Symbol and code come from two separate snapshots, and both must be present for a hit.
        val cachedSymbol = dataStore.data.map { preferences ->
            preferences[CURRENCY_SYMBOL]
        }.firstOrNull()
        val cachedCode = dataStore.data.map { preferences ->
            preferences[CURRENCY_CODE]
        }.firstOrNull()

        if (cachedSymbol != null && cachedCode != null) {
            return CurrencyDetails(cachedSymbol, cachedCode)
        }

        // A thrown failure gives two empty strings. A response without a retailer gives the same,
        // and nothing is written.
        val response = runCatching { retailerService.get() }
        if (response.isFailure) {
            return CurrencyDetails("", "")
        }
        val retailer = response.getOrNull()?.body()?.data
        retailer?.let { setRetailerInfo(it) }
        val symbol = retailer?.currency?.symbol.orEmpty()
        val code = retailer?.currency?.code.orEmpty()

        return CurrencyDetails(symbol, code)
    }

    suspend fun getIsTaxExclusive(): Boolean {
        // Returns the stored flag as soon as one exists, even false. Only its absence triggers the
        // API call, and any failure gives false.
        val cached = dataStore.data.map { preferences ->
            preferences[TAX_EXCLUSIVE]
        }.firstOrNull()

        if (cached != null) {
            return cached
        }

        val response = runCatching { retailerService.get() }
        if (response.isFailure) {
            return false
        }
        val retailer = response.getOrNull()?.body()?.data
        retailer?.let { setRetailerInfo(it) }
        return retailer?.taxExclusive ?: false
    }

    /** The chosen outlet (the outlet scope), null until one is chosen. */
    val outletId: Flow<String?>
        get() = dataStore.data.map { preferences -> preferences[OUTLET_SCOPE] }

    /** Saves the chosen outlet as the outlet scope, blocking until it is written. */
    fun saveOutletId(outletId: String) = runBlocking { setOutletScope(outletId) }

    /**
     * The same key is read by outletScope, outletId, selectedOutletIdFlow and getSelectedOutletId.
     */
    suspend fun setOutletScope(outletScope: String) {
        dataStore.edit { preferences ->
            preferences[OUTLET_SCOPE] = outletScope
        }
    }

    suspend fun setSelectedRegister(register: String) {
        dataStore.edit { preferences ->
            preferences[REGISTER_NAME] = register
        }
    }

    /** The chosen outlet (the outlet scope), as the transfer screens read it. */
    fun selectedOutletIdFlow(): Flow<String> = outletScope

    /**
     * Waits only for the first snapshot, so it returns the outlet as stored at call time, or null.
     */
    suspend fun getSelectedOutletId(): String? = outletId.first()

    /** The outlet chosen on the fulfilments list, null until one is chosen. */
    val mappedFlowOne: Flow<String?>
        get() = dataStore.data.map { preferences -> preferences[FULFILLMENT_OUTLET_ID] }

    /**
     * Read back through mappedFlowOne.
     */
    suspend fun setSelectedFulfillmentOutletId(outletId: String) {
        dataStore.edit { preferences ->
            preferences[FULFILLMENT_OUTLET_ID] = outletId
        }
    }

    /**
     * Kept under its own key, apart from the outlet scope and the fulfilment outlet.
     */
    suspend fun setSelectedSellingOutletId(outletId: String) {
        dataStore.edit { preferences ->
            preferences[SELLING_OUTLET_ID] = outletId
        }
    }

    /**
     * Writes all five retailer fields in one edit, so a reader sees either the old set or the new
     * one. This is the write that fills the caches the getters above check first.
     */
    suspend fun setRetailerInfo(retailerDto: RetailerDto) {
        dataStore.edit { preferences ->
            preferences[RETAILER_ID] = retailerDto.id
            preferences[RETAILER_NAME] = retailerDto.name
            preferences[CURRENCY_SYMBOL] = retailerDto.currency.symbol
            preferences[CURRENCY_CODE] = retailerDto.currency.code
            preferences[TAX_EXCLUSIVE] = retailerDto.taxExclusive
        }
    }

    suspend fun updateHasDismissedSearchFeedback() {
        dataStore.edit { preferences ->
            preferences[HAS_DISMISSED_SEARCH_FEEDBACK] = true
        }
    }

    /**
     * Blocks the calling thread until getCurrencyDetails returns, which on a cache miss includes a
     * network call.
     */
    fun getCurrencySymbolBlocking(): String {
        return runBlocking {
            return@runBlocking getCurrencyDetails().symbol
        }
    }

    /**
     * Blocks the calling thread as well, and may make a network call when no flag is stored.
     */
    fun getIsTaxExclusiveBlocking(): Boolean {
        return runBlocking {
            return@runBlocking getIsTaxExclusive()
        }
    }

    // The stored keys, by the names this repository reads them under.
    private companion object {
        val TAX_RATE_KEY = PreferenceKeys.taxRate
        val OUTLET_SCOPE = PreferenceKeys.outletScope
        val REGISTER_NAME = PreferenceKeys.selectedRegister
        val LAST_SELECTED_PICK_AND_PACK_TAB_INDEX = PreferenceKeys.pickAndPackSelectedTabIndex
        val HAS_OPENED_INVENTORY_COUNT = PreferenceKeys.inventoryCountOpened
        val HAS_OPENED_TRANSFERS = PreferenceKeys.transfersOpened
        val HAS_DISMISSED_SEARCH_FEEDBACK = PreferenceKeys.searchFeedbackDismissed
        val CURRENCY_SYMBOL = PreferenceKeys.currencySymbolKey
        /**
         * The currency code is stored under the name key, and RetailerInfo carries it as
         * currencyName.
         */
        val CURRENCY_CODE = PreferenceKeys.currencyNameKey
        val RETAILER_NAME = PreferenceKeys.retailerName
        val RETAILER_ID = PreferenceKeys.retailerId
        val TAX_EXCLUSIVE = PreferenceKeys.isTaxExclusive
        val FULFILLMENT_OUTLET_ID = PreferenceKeys.fulfillmentsSelectedOutlet
        val SELLING_OUTLET_ID = PreferenceKeys.selectedSellingOutlet
    }
}
