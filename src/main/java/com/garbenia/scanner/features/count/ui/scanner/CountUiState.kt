/*
 * Holds the count screen's UI state in one immutable value, where DEFAULT gives the starting point
 * for updates.
 */
package com.garbenia.scanner.features.count.ui.scanner

/**
 * Three fields have no defaults, so any instance built outside DEFAULT must supply them.
 */
public data class CountUiState(
    val animateLineItemScrollToIndex: Int? = null,
    val animateFirstLineItemBackground: Boolean,
    val addProductDialogState: ScannerScreenKt,
    val countUploadDialogState: ScannerScreenKt,
    val productDialog: ProductDialogState = ProductDialogHidden,
    val syncDialog: SyncDialogState = SyncDialogHidden,
) {
    public companion object {
        /**
         * Starts with no scroll animation and both popup dialogs hidden.
         */
        public val DEFAULT: CountUiState =
            CountUiState(
                animateFirstLineItemBackground = false,
                addProductDialogState = ScanReadyState.INSTANCE,
                countUploadDialogState = ScanIdleState.INSTANCE,
            )
    }
}
