/*
 * Holds the completed-sale form in one MutableStateFlow: the entered email and a receipt template
 * picker made of options and a selected id. Construction launches a load of all receipt templates
 * to fill the picker, and the screen's callbacks update the flow. sendReceipt reads the current
 * values and sends them, with the current sale's id, to the receipt repository.
 */
package com.garbenia.scanner.features.sell.ui.completeSale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.ui.components.OptionItem
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.garbenia.scanner.features.sell.remote.ReceiptTemplateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CompleteSaleViewModel @Inject constructor(
    private val receiptTemplateRepository: ReceiptTemplateRepository,
    val saleRepository: DataStoreSaleRepository,
) : ViewModel() {

    /**
     * Every change goes through update, which applies its lambda to the latest value atomically,
     * so UI edits and the template load do not overwrite each other.
     */
    private val state = MutableStateFlow(
        CompleteSaleFormState.EMPTY,
    )
    val uiState = state
    internal val formState get() = state

    init {
        // The load runs once per instance and is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { initializeReceiptTemplates() }
    }

    fun onEmailChanged(email: String) {
        state.update { it.copy(email = email) }
    }

    /**
     * Only the selected id changes and the loaded options stay as they are; the id is stored
     * without checking that it is among the options.
     */
    fun onReceiptTemplateSelected(receiptTemplateId: String) {
        state.update {
            it.copy(
                selectedReceiptTemplate = it.selectedReceiptTemplate.copy(
                    selectedItem = receiptTemplateId,
                ),
            )
        }
    }

    /**
     * On success there is one option per template, in repository order, titled by name with the id
     * as value, and the first template is selected. For example, templates A (id "a") and B (id
     * "b") give options A, B with "a" selected. An empty list gives no options and an empty
     * selection. Loading and error results leave the state unchanged.
     */
    internal suspend fun initializeReceiptTemplates() {
        val result = receiptTemplateRepository.getAllReceiptTemplates()
        when (result) {
            is SuccessResult -> {
                val receiptTemplates = result.data

                state.update{ state: CompleteSaleFormState ->
                    state.copy(
                        selectedReceiptTemplate = state.selectedReceiptTemplate.copy(
                            selectedItem = receiptTemplates.firstOrNull()?.id
                                ?: "",
                            options = ArrayList<OptionItem>().apply {
                                receiptTemplates.forEach { receiptTemplate ->
                                    add(
                                        OptionItem(
                                            title = receiptTemplate.name,
                                            value = receiptTemplate.id,
                                        ),
                                    )
                                }
                            },
                        ),
                    )
                }
            }
            is ApiLoading,
            is GraphQlError,
            -> Unit
        }
    }

    /**
     * Email and template are read when this is called, and a missing selection becomes an empty
     * id. The call suspends until the current-sale flow emits, and throws IllegalStateException if
     * that sale or its id is null.
     */
    suspend fun sendReceipt() {

        val emailReceipt = state.value.email
        val receiptId = state.value.selectedReceiptTemplate.selectedItem ?: ""
        val saleId = checkNotNull(saleRepository.getCurrentSale().first()?.id)
        receiptTemplateRepository.sendReceipt(emailReceipt, receiptId, saleId)
    }
}
