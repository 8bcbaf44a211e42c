package com.garbenia.scanner.core.shared.util

/** One entry a picker offers: the id it stands for and the name shown. */
data class InputItem(val id: String, val name: String)
