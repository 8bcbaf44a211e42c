package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** The list's progress row ([ProgressIndicatorItem]) as the compiled-shape lambda object ScannerComposables wraps. */
object ProgressIndicatorItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        scope.ProgressIndicatorItem()
    }
}
