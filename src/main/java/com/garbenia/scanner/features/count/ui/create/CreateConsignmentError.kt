package com.garbenia.scanner.features.count.ui.create

import errors.FormError

/** The create-count form's outcome: no error yet, created, failed, or a partial count with no filter. */
enum class CreateConsignmentError : FormError {
    NONE,
    Success,
    Error,
    NoPartCountFilter,
}
