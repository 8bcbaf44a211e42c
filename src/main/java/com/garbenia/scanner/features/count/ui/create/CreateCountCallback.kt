package com.garbenia.scanner.features.count.ui.create

/** The action callback under the name compiled empty states build it by (one class: CreateActionCallback). */
typealias CreateCountCallback = CreateActionCallback

/** The same action callback under the name the add-to-existing list's empty state builds it by. */
typealias CreateCountLambda = CreateActionCallback
