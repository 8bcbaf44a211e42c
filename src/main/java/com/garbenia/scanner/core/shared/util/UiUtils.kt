package com.garbenia.scanner.core.shared.util

import java.util.Date

/** The date helpers (DateFormat.kt) under the object name compiled-shape screens call them by. */
object UiUtils {
    @JvmStatic
    fun parseUtcDate(isoDate: String?): Date? = com.garbenia.scanner.core.shared.util.parseUtcDate(isoDate)

    @JvmStatic
    fun formatDate(date: Date): String = com.garbenia.scanner.core.shared.util.formatDate(date)
}
