/*
 * Holds the state for the finish screen of an inventory count: the consignment id from saved state
 * and three state flows. Creating the view model starts UploadStateLoader on viewModelScope, so
 * the loader stops when the view model is cleared.
 */
package com.garbenia.scanner.features.count.ui.finish

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.consignments.base.data.ConsignmentItemsRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InventoryCountFinishedViewModel @Inject constructor(
    val consignmentsRepository: ConsignmentsRepository,
    val consignmentItemsRepository: ConsignmentItemsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val consignmentId: String? = savedStateHandle["consignmentId"]
    val uiState = MutableStateFlow<ActionState>(Uploading)
    @JvmField val isBusy = MutableStateFlow(false)
    val uploadState = MutableStateFlow<FinishEvent>(FinishEvent.None)

    /**
     * The flows are declared above this block, so they already exist when the loader receives this
     * view model.
     */
    init {
        viewModelScope.launch { UploadStateLoader(this@InventoryCountFinishedViewModel).run() }
    }
}
