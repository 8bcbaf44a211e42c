package com.garbenia.scanner.core.shared.util

/** A new product's save found no SKU: the form offers to generate one (the view model's validationEvents). */
object MissingRequiredField
