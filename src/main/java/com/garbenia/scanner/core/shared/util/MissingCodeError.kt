package com.garbenia.scanner.core.shared.util

/** A typed value that no known code was picked for (a bin-location level given as free text). */
object MissingCodeError : FieldError()
