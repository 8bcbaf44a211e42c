package com.garbenia.scanner.core.shared.util

/** The two vibrations a scan gives: a short one on success, a long one on an error. */
enum class VibrationType { SUCCESS, ERROR }
