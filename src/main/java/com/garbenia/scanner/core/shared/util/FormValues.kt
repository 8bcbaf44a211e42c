package com.garbenia.scanner.core.shared.util

import java.util.Date

/** The one-shot message that a form's filter list is full. */
object FilterLimitMessage

/** A text field's input under the name the forms build it by. */
typealias QueryInput = StringInput

/** A logger named after [owner]'s class, made on first use (lazyValue under the view models' name). */
fun lazyScope(owner: Any?) = lazyValue(owner)

/** [date] as DateFormat.kt's Date.formatDateTime gives it. */
fun formatDateTime(date: Date): String = date.formatDateTime()

/** The create-count screen's name for the one-shot event that its view model sends. */
typealias ConfirmDiscardChangesEvent = FilterLimitMessage
