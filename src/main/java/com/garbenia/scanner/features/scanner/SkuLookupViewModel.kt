/*
 * Keeps the SKU look-up screen's state in LiveData: one-shot scan results, one-shot navigation
 * events and the item currently looked up. Each scanned string is wrapped in ScannedBarcode and
 * handled by BarcodesDetectedAction inside viewModelScope. That action receives the view model
 * itself, so it can reach the repositories and the LiveData. On creation, a session that is not
 * LoggedIn posts the idle state, which makes the screen leave.
 */
package com.garbenia.scanner.features.scanner

import app.analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.consignments.base.ui.items.ItemUiModel
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.products.data.ProductsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SkuLookupViewModel @Inject constructor(
    val productsRepository: ProductsRepository,
    val vendAnalytics: AnalyticsLogger,
    val accountRepository: AccountRepository,
    val hardwareScannerManager: HardwareScannerManager,
    loginSessionManager: LoginSessionManager,
) : ViewModel() {

    /**
     * Values are wrapped in OneShotValue so that the screen, which calls take() on each
     * recomposition, handles each one once.
     */
    val skuResult = MutableLiveData<OneShotValue<ScanFilter?>>()
    val navigationEvent = MutableLiveData<OneShotValue<ScannerState?>?>()
    @JvmField val lookupState = MutableLiveData<ItemUiModel?>()

    init {
        // The session is checked only once, at construction, so a logout later is not seen here.
        if (loginSessionManager.sessionState.value !is LoggedIn) {
            navigationEvent.value = OneShotValue(ScannerIdleState.INSTANCE)
        }
    }

    // UI Actions

    fun onBarcodeScanned(barcode: String) {
        // Work runs in viewModelScope, so a lookup still running is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            BarcodesDetectedAction(this@SkuLookupViewModel, ScannedBarcode(barcode)).run()
        }
    }

    fun dismissLookupResult() {
        lookupState.value = null
    }

    /**
     * It always passes null, so the add screen opens without prefilled params; the lookup card is
     * left in place.
     */
    fun addProductClicked(addEditRequested: (AddProductResultParams?) -> Unit) {
        // Go to add screen
        addEditRequested(null)
    }
}
