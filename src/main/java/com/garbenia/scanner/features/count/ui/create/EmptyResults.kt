package com.garbenia.scanner.features.count.ui.create

/** The create screen's search results when a search found nothing. */
object EmptyResults : CreateScreenEvent()
