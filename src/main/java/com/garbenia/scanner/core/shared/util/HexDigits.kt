package com.garbenia.scanner.core.shared.util

/** The digits of a hexadecimal number, by value (an image's hash is written with them). */
val hexDigits = "0123456789abcdef".toCharArray()
