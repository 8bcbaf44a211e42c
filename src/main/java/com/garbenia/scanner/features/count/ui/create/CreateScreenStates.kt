package com.garbenia.scanner.features.count.ui.create

/** The create screen failed to load (the view model's load state; NONE while nothing failed). */
class FailureState : CreateScreenState() {
    companion object {
        val NONE = FailureState()
    }
}

/** The form is shown. */
object LoadedState : CreateScreenState()

/** The count cannot be made: no products to count. */
object AlertState : CreateScreenState()
