package com.garbenia.scanner.core.shared.util

/** The feedback a scan gives through Vibrator.vibrateFor: a short pulse on success, a long one on error. */
enum class VibrationType { SUCCESS, ERROR }
