package com.garbenia.scanner.features.sell.ui.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.features.account.data.UserPreferencesRepository as AccountPreferences
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.analytics.AnalyticsLogger

@HiltViewModel
class SellCameraViewModel
@Inject
constructor(
    val hardwareScannerManager: HardwareScannerManager,
    val userPreferences: AccountPreferences,
    val scanRepository: ScanRepository,
    val accountRepository: AccountRepository,
    val saleRepository: DataStoreSaleRepository,
    val uuidUtil: SharedUtilsMarker,
    val analytics: AnalyticsLogger,
) : ViewModel() {
    // All four states start as null or false when the view model is created.
    val selectedProduct = MutableStateFlow<OneShotValue<ScanFilter>?>(null)
    val searchResult = MutableStateFlow<ProductInCart?>(null)
    val isLoading = MutableStateFlow(false)
    val pendingBarcode = MutableStateFlow<ScannedBarcode?>(null)

    init {
        // The camera session starts once per view model instance and is cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch {
            SellCameraViewModelLauncher(this@SellCameraViewModel).run()
        }
    }

    fun onBarcodeDetected(barcode: ScannedBarcode) {
        // Ignore new detections while one is still being handled.
        if (pendingBarcode.value != null) return
        // Handling runs in viewModelScope, so it is cancelled if the view model is cleared
        // mid-scan.
        viewModelScope.launch {
            BarcodeDetectedAction(this@SellCameraViewModel, barcode).run()
        }
    }

    /** The scan outcome to give feedback for, once. */
    val feedbackEvent: StateFlow<OneShotValue<ScanFilter>?> get() = selectedProduct

    /** The product last added by a scan, shown on the card; null shows the help text. */
    val state: StateFlow<ProductInCart?> get() = searchResult

    /** The error to show; null when there is none. */
    val errorMessage = MutableStateFlow<CameraSection?>(null)

    /** The scanned line is already in the sale: the card closes so the next scan can follow. */
    fun addToSale(productId: String) {
        if (searchResult.value?.productId == productId) searchResult.value = null
    }

    fun clearError() {
        errorMessage.value = null
    }

    fun onDeleteClicked(id: String) {
        viewModelScope.launch { DeleteClickedAction(this@SellCameraViewModel, id).run() }
    }

    fun onErrorDialogDismissed() = clearError()
}
