package app.value

/**
 * Wraps a single value.
 */
data class ValueWrapper(val value: Any?) : BarcodeNotFound {
    /**
     * Prints as Value(...) rather than the data-class default ValueWrapper(...).
     */
    override fun toString(): String = "Value(value=$value)"
}
