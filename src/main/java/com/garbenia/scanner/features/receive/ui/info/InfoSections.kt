package com.garbenia.scanner.features.receive.ui.info

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The receiving screen's sections as the compiled slots call them, with their composer passed in. */
object InfoSections {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun InfoPlaceholder(composer: Composer?, changed: Int) =
        invokeComposable(composer) { com.garbenia.scanner.features.receive.ui.info.InfoPlaceholder() }
}
