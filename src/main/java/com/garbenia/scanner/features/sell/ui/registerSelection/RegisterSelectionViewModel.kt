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
import openregister.OpenRegisterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterSelectionViewModel(
    private val registerRepository: RegisterRepository,
    outletsRepository: OutletsRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val salePreferenceRepository: SalePreferenceRepository,
    openRegisterRepository: OpenRegisterRepository,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    private val selectedRegister = MutableStateFlow<Register?>(null)
    private val selectedOutlet = MutableStateFlow<String?>(null)
    private val isLoading = MutableStateFlow(false)

    /**
     * Emits a Selection only once both a register and an outlet are set. If either is null, it
     * emits null.
     */
    private val selection = combine(selectedRegister, selectedOutlet) { register, outlet ->
        if (register != null && outlet != null) {
            Selection(register, outlet)
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Loading while the flag is set or a full selection exists. Idle only when no outlet is
     * selected.
     */
    val registerSelectionState: StateFlow<RegisterSelectionState> =
        combine(selectedOutlet, selection, isLoading) { outlet, selection, isLoading ->
            if (isLoading || selection != null) {
                RegisterSelectionLoading
            } else if (outlet == null) {
                RegisterSelectionIdle
            } else {
                RegisterSelectionLoading
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RegisterSelectionIdle)

    init {
        viewModelScope.launch { initialLoad() }
        viewModelScope.launch { observeOutlets(outletsRepository) }
    }

    fun onRegisterSelected(register: Register) {
        viewModelScope.launch { selectedRegister.value = register }
    }

    fun onDialogDismissed() {
    }

    /**
     * Restores the register saved in sale preferences. If none is stored or it no longer resolves,
     * loading is cleared so a register can be picked.
     */
    private suspend fun initialLoad() {
        isLoading.value = true
        val storedPreferences = salePreferenceRepository.getStoredPreferences()
        val registerId = storedPreferences.registerId
        if (registerId != null) {
            val register = registerRepository.getRegisterById(registerId)
            if (register != null) {
                selectRegister(register)
                // Returning skips the reset below, because selectRegister has already cleared
                // loading.
                return
            }
        }
        isLoading.value = false
    }

    private suspend fun observeOutlets(outletsRepository: OutletsRepository) {
        val outlet = accountRepository.getOutlet().id

        // Uses only outlet updates that arrive while loading and match the selected outlet. An
        // outlet with exactly one register is selected automatically.
        outletsRepository
            .getAllByAccount(outlet)
            .filter { isLoading.value && selectedOutlet.value == it.id }
            .map { registerRepository.getAllByOutletId(it.id) }
            .collect { if (it.size == 1) selectRegister(it[0]) }
    }

    /**
     * Clearing loading here lets the state follow the selection alone.
     */
    private fun selectRegister(register: Register) {
        selectedRegister.value = register
        isLoading.value = false
    }
}
