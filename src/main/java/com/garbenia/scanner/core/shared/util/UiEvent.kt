package com.garbenia.scanner.core.shared.util

/** A screen-level event a form's view model sends once: a failure for the screen's error dialog. */
sealed interface UiEvent {
    object Error : UiEvent
}
