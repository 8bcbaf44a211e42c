package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Shrunk name of WindowInsetsPaddingKt as compiled-shape code calls it. */
object y0_2 {
    /** windowInsetsPadding(insets) */
    @JvmStatic
    fun d(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** consumeWindowInsets(paddingValues) */
    @JvmStatic
    fun a(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.consumeWindowInsets(paddingValues)
}
