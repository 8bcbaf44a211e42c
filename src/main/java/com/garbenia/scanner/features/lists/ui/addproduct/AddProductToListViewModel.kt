package com.garbenia.scanner.features.lists.ui.addproduct

/** The add-to-list flow's view model under the name its screen parts use. */
typealias AddProductToListViewModel = AddProductViewModel
