package com.garbenia.scanner.core.shared.util

/** An error a form's check sets on a field: one of the [FieldError] kinds. */
typealias ValidationError = FieldError
