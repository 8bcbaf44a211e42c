package com.garbenia.scanner.features.addproduct.ui.model

/** Sent when saving stops because the retail price is missing. */
object MissingRetailPrice

/** Sent when the user leaves the add product flow without saving. */
object ProductAddCancelled
