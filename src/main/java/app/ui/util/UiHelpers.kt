package app.ui.util

/** Packing helpers of the UI code (only the members called). */
object UiHelpers {
    /** The value in the high 32 bits of a Long, the low 32 bits zero. */
    @JvmStatic
    fun packWithZeroLow(value: Int): Long = value.toLong() shl 32

    /** The transfer form with this outlet chosen as the source, its error cleared. */
    fun withSourceOutletSelected(
        state: com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState,
        outletId: String,
    ) = state.copy(sourceOutletsInput = state.sourceOutletsInput.copy(selectedItem = outletId, error = null))

    /** The transfer form with this outlet chosen as the destination, its error cleared. */
    fun withDestinationOutletSelected(
        state: com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState,
        outletId: String,
    ) = state.copy(destinationOutletsInput = state.destinationOutletsInput.copy(selectedItem = outletId, error = null))
}
