package com.garbenia.scanner.core.shared.util

/**
 * The error of a value that is already held elsewhere: a product code another product or row has, a location row that
 * repeats another, an order number that is taken, a destination outlet equal to the source.
 */
object ActionSuccessState : FieldError() {
    /** The same error, as the scanner's duplicate check names it. */
    val SUCCESS: ActionSuccessState get() = this

    /** The same error, as the variant import marks a moved primary code. */
    val Failure: ActionSuccessState get() = this
}
