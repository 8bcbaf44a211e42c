/*
 * Chooses a screen action by type: type 0 launches reloadUserPermission, and any other type syncs
 * consignments.
 */
package com.garbenia.scanner.features.count.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ViewModelAction(type: Int, viewModel: ConsignmentsViewModel): () -> Unit = (
    when (type) {
        0 -> ({ viewModel.viewModelScope.launch { viewModel.reloadUserPermission() } })
        else -> (viewModel::syncConsignments)
    }
)
