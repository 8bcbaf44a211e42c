package app.text

/** Moves a text position to the start or end of the previous or next line; -1 where there is none. */
interface LineNavigator {
    fun previousLineEnd(position: Int): Int

    fun nextLineEnd(position: Int): Int

    fun previousLineStart(position: Int): Int

    fun nextLineStart(position: Int): Int
}
