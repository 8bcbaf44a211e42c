/*
 * Decides where selling starts from the saved outlet register, whether that preference has loaded,
 * and the current sale. The init block copies the preference into two state flows, and
 * sellingDestination combines them with the sale, dropping nulls until a choice is possible.
 */
package com.garbenia.scanner.features.sell.ui.sellRoot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.sell.domain.OutletRegister
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.garbenia.scanner.features.sell.local.SalePreferenceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SellRootViewModel @Inject constructor(
    private val salePreferenceRepository: SalePreferenceRepository,
    private val saleRepository: DataStoreSaleRepository
) : ViewModel() {
    private val saleState = MutableStateFlow<OutletRegister?>(null)

    /**
     * Stays false until the preference emits once, so the starting null register is not read as
     * "no register saved".
     */
    private val registerLoaded = MutableStateFlow(false)

    val sellingDestination = combine(saleState, registerLoaded, saleRepository.observe()) { outletRegisterSelection, loaded, sale ->
        when {
            sale != null -> SellRootPlaceholder.BottomNavDefaults
            !loaded -> null
            outletRegisterSelection != null -> {
                // Runs inside the combine, so it repeats for every emission that reaches this
                // branch while sale is still null.
                saleRepository.initialise()
                SellRootPlaceholder.BottomNavDefaults
            }
            else -> SellRootPlaceholder.BarcodeNotFound // select register
        }
    }.filterNotNull()

    init {
        viewModelScope.launch {
            salePreferenceRepository.getSaleOutletRegister().collectLatest { outletRegister ->
                saleState.update { outletRegister }
                // Set after saleState so the combine never sees loaded true with a stale null
                // register.
                registerLoaded.value = true
            }
        }
    }
}
