package com.garbenia.scanner.features.sell.ui.registerSelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.sell.data.RegisterRepository
import com.garbenia.scanner.features.sell.domain.Register
import com.garbenia.scanner.features.sell.local.SalePreferenceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import register.OpenRegisterRepository
import com.garbenia.scanner.features.sell.domain.OutletRegister
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterSelectionViewModel(
    val registerRepository: RegisterRepository,
    outletsRepository: OutletsRepository,
    val userPreferencesRepository: UserPreferencesRepository,
    val salePreferenceRepository: SalePreferenceRepository,
    openRegisterRepository: OpenRegisterRepository,
    val accountRepository: AccountRepository,
) : ViewModel() {

    /** The register stored or picked (its ids only). */
    val selectedRegister = MutableStateFlow<OutletRegister?>(null)

    /** The register options: LoadedState once loaded, RegisterOptionsLoading when they cannot be had. */
    val selectedOutlet = MutableStateFlow<RegisterSelectionHandler?>(null)

    /** Set while the picked register is closed and its opening waits for confirmation. */
    val isLoading = MutableStateFlow(false)

    /**
     * Emits a Selection only once the picked register is among the loaded options; null otherwise.
     */
    val selection: StateFlow<Selection?> = combine(selectedRegister, selectedOutlet) { register, options ->
        SelectionResolver()(register, options)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Idle until options arrive, then selecting (or confirming while isLoading is set).
     */
    val uiState: StateFlow<RegisterSelectionBase> =
        combine(selectedOutlet, selection, isLoading) { options, selection, isLoading ->
            RegisterSelectionStateMapper()(options, selection, isLoading)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RegisterSelectionIdle)

    init {
        viewModelScope.launch { RegisterOptionsLoader(this@RegisterSelectionViewModel, outletsRepository).load() }
        viewModelScope.launch { SelectedRegisterCollector(this@RegisterSelectionViewModel).collect() }
    }

    fun onRegisterSelected(register: Register) {
        viewModelScope.launch { RegisterSelectedUpdate(this@RegisterSelectionViewModel, register).update() }
    }

    fun onDialogDismissed() {
        isLoading.value = false
    }

    /** Done: stores the selection and finishes, or asks to open a closed register first. */
    fun onCompleteRegisterSelection(onComplete: () -> Unit) {
        viewModelScope.launch { CompleteRegisterSelection(this@RegisterSelectionViewModel, onComplete).complete() }
    }

    fun onDoneClicked(onComplete: () -> Unit) = onCompleteRegisterSelection(onComplete)

    /** The closed register is to be used as it is: the selection is stored and the screen finishes. */
    fun onConfirmClicked(onComplete: () -> Unit) {
        val selection = selection.value ?: return
        viewModelScope.launch {
            userPreferencesRepository.setSelectedRegister(selection.outletRegister.registerId)
            userPreferencesRepository.setSelectedSellingOutletId(selection.outletRegister.outletId)
            isLoading.value = false
            onComplete()
        }
    }
}
