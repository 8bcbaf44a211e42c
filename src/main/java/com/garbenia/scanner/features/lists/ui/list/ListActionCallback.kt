package com.garbenia.scanner.features.lists.ui.list

/**
 * The lists' new-list row (compiled, saleshistory's ComposeContentLambda kind 7): a tap creates a list named
 * [listName] and opens it (CreateListAction, which the first commit constructs under this name).
 */
class ListActionCallback(viewModel: ListsViewModel, listName: String) : () -> Unit by CreateListAction(viewModel, listName)
