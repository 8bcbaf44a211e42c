package com.garbenia.scanner.core.shared.ui.compose

/** How a count stepper changes its count: one up, one down, or to a typed value. */
enum class Count {
    INCREMENT,
    DECREMENT,
    TYPED,
}
