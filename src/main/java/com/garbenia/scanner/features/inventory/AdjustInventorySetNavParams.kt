/*
 * Stores the navigation parameters in entryPointFlow from a coroutine in viewModelScope, so the
 * update may land after this call returns.
 */
package com.garbenia.scanner.features.inventory

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun AdjustInventoryViewModel.setNavParams(params: AddEditNavParams) {
    viewModelScope.launch {
        entryPointFlow.update { params }
    }
}
