package com.garbenia.scanner.features.lists.ui.updateorder

/** Why an order's items cannot be shown: the order could not be had. */
enum class UpdateOrderErrorType { UNAVAILABLE }

/** The error that replaces the order's items: a failed submit leaves the order unavailable; otherwise none. */
val UpdateOrderState.errorType: UpdateOrderErrorType?
    get() = if (submitState == UpdateOrderSubmitState.Failed) UpdateOrderErrorType.UNAVAILABLE else null
