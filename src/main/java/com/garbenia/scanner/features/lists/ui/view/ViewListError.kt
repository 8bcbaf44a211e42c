package com.garbenia.scanner.features.lists.ui.view

/** The list could not be loaded: no id, or no list with that id. */
object ViewListError : ListViewEvent()
