package com.garbenia.scanner.features.count.ui.create

/** The action callback under the name compiled empty states build it by (one class: CreateActionCallback). */
typealias CreateCountCallback = CreateActionCallback
