package com.garbenia.scanner.features.sell.ui.registerSelection

/** No register options yet: nothing is shown. */
data object RegisterSelectionIdle : RegisterSelectionBase()
