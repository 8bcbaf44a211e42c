package com.garbenia.scanner.features.addproduct.ui.model

/** What the add and edit product screen shows beside the form. */
sealed interface ViewState {
    /** An error the screen shows once, in a dialog. */
    interface Error : ViewState
}
