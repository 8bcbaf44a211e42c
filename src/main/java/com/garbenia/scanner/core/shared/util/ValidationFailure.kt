package com.garbenia.scanner.core.shared.util

/** A failed check of a product's codes: the field error, read once. */
typealias ValidationFailure = OneShotValue<FieldError>
