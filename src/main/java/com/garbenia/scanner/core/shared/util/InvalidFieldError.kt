package com.garbenia.scanner.core.shared.util

/** The order-number error the create screen shows: the number is taken (the error submitPurchaseOrder sets). */
typealias InvalidFieldError = ActionSuccessState
