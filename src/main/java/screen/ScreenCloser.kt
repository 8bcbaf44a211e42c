package screen

/** Closes the screen it was handed to (the bin-location input's confirm and discard actions close through it). */
fun interface ScreenCloser {
    fun close()
}
