package com.garbenia.scanner.core.shared.util

/** The feedback a scan gives through the vibrator (see vibrateFor). */
enum class VibrationType { SUCCESS, ERROR }
