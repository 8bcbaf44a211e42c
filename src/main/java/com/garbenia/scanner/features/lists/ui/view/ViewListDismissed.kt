package com.garbenia.scanner.features.lists.ui.view

/** The list view was closed; the screen hands control back. */
object ViewListDismissed : ListViewEvent()
