/*
 * Holds the repositories, sync manager, analytics and preferences that the create-receive screen
 * needs, and starts loading its first data as soon as the view model is built. uiState starts at
 * InitialState. InitialDataLoader is handed this view model and runs in viewModelScope, so the
 * load stops when that scope is cancelled on clearing.
 */
package com.garbenia.scanner.features.receive.ui.create

import app.analytics.AnalyticsLogger
import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import com.garbenia.scanner.features.suppliers.data.SuppliersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreateReceiveInventoryViewModel @Inject constructor(
    val outletsRepository: OutletsRepository,
    val suppliersRepository: SuppliersRepository,
    val consignmentsRepository: ConsignmentsRepository,
    val receiveInventoryRepository: ReceiveInventoryRepository,
    val syncManager: SyncManager,
    val analytics: AnalyticsLogger,
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    val scopeHelper = lazyValue(this)

    /**
     * The type argument ClearedState admits its subclasses, FormState among them.
     */
    val uiState = M_2<ClearedState>(InitialState)

    init {
        viewModelScope.launch {
            InitialDataLoader(this@CreateReceiveInventoryViewModel).load()
        }
    }
}
