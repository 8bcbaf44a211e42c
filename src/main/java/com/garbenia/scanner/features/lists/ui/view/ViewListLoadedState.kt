package com.garbenia.scanner.features.lists.ui.view

/** The loaded list view (Loaded) under the name the list's lazy column body reads it by. */
typealias LoadedState = Loaded
