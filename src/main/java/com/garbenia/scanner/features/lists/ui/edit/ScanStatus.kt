package com.garbenia.scanner.features.lists.ui.edit

/** The last scan's outcome on the edit-list screen; EMPTY before any scan. */
enum class ScanStatus {
    EMPTY,
}
