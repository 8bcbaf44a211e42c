/*
 * Loads one saved list when the view model is created and exposes the outcome as a state flow that
 * the screen observes. The id comes from the saved state handle. A positive id that the repository
 * resolves yields a Loaded event and an analytics event; every other case emits the error state.
 */
package com.garbenia.scanner.features.lists.ui.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewListViewModel @Inject constructor(
    listsRepository: ListsRepository,
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsLogger,
) : ViewModel() {
    /**
     * Throws if the navigation arguments carry no listId.
     */
    internal val listId: Int = savedStateHandle["listId"]!!

    /**
     * Starts as the error state, which the screen shows until a load succeeds.
     */
    val state: MutableStateFlow<ListViewEvent> = MutableStateFlow(ViewListError)

    init {

        viewModelScope.launch {
            // Ids of zero or below emit the error without querying the repository.
            if (listId > 0) {
                val list = listsRepository.getSaveListById(savedListId = listId.toInt())
                if (list != null) {
                    state.emit(
                        Loaded(
                            products = list.savedProducts,
                            listName = list.list.name,
                            listCreatedAt = list.list.createdAt,
                        ),
                    )
                    // Logged only after a successful load, with the id as a string.
                    analytics.logEvent(
                        "ViewListScreen",
                        mapOf("list_id" to listId.toInt().toString()),
                    )
                } else {
                    state.emit(ViewListError)
                }
            } else {
                state.emit(ViewListError)
            }
        }
    }

}
