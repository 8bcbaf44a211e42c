package transfer

/** The errors the draft transfer form shows in a dialog (DraftDetailsScreen's ErrorDialog). */
enum class DraftItems {
    /** No source outlet was chosen. */
    EmptySource,

    /** A scan cannot add products from this form. */
    ScannerError,

    /** Creating or sending the transfer failed. */
    CompletionError,
}
