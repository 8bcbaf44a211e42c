/*
 * Inserts an empty list with the given name and the current time into the repository, logs a
 * list-created event, then posts a one-shot navigation to the new list's id. ListSelectionEffect
 * takes that value once, so the navigation fires a single time.
 */
package com.garbenia.scanner.features.lists.ui.list

import analytics.logEvent
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.formatIsoWithOffset
import events.AnalyticsEvents
import java.util.Date
import kotlinx.coroutines.flow.update
import app.productlist.ProductListMetadata

internal class NewListCreation(
    private val listName: String,
    private val viewModel: ListsViewModel,
) {
    suspend operator fun invoke() {
        val newListId =
            viewModel.listsRepository.insert(
                listMeta =
                    ProductListMetadata(
                        name = listName,
                        createdAt = Date().formatIsoWithOffset(),
                    ),
                items = emptyList(),
            )
        viewModel.analytics.logEvent(
            name = AnalyticsEvents.listCreated,
        )
        // The lambda ignores the previous value and replaces any pending one. The id is narrowed
        // with toInt, so an inserted id of 7 becomes NavigateToNewList(7).
        viewModel.selectedList.update {
            OneShotValue(
                NavigateToNewList(
                    newListId.toInt(),
                ),
            )
        }
    }
}
