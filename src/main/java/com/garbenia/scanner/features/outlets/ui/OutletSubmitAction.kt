/*
 * In the view model's coroutine scope, saves the current outlet as the outlet scope, then syncs
 * consignments.
 */
package com.garbenia.scanner.features.outlets.ui

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.syncer.SyncEntity
import kotlinx.coroutines.launch

class OutletSubmitAction(private val receiver: OutletSelectViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch {
            // A null id, which is what select-all sets, is saved as an empty string.
            val id = receiver.currentOutletId ?: ""
            receiver.userPreferencesRepository.setOutletScope(id)
            receiver.syncManager.sync(SyncEntity.CONSIGNMENTS)
        }
    }
}
