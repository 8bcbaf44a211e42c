package com.garbenia.scanner.features.lists.ui.list

import com.garbenia.scanner.core.shared.util.OneShotValue

/** A list row's tap (compiled list rows): the list is selected, and the lists screen opens it once. */
class ListActionCallback(private val viewModel: ListsViewModel, private val listId: String) : () -> Unit {
    override fun invoke() {
        viewModel.selectedList.value = OneShotValue(NavigateToNewList(listId.toInt()))
    }
}
