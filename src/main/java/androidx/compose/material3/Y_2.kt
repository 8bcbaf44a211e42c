/*
 * Turns the compiled-shape DatePicker call into a material3 DatePicker call. It fills colours,
 * formatter and mode toggle from DatePickerDefaults or the caller, and chooses which of title and
 * headline to pass. changed is not read.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * Shrunk name of material3's DatePickerKt in compiled shape: b is DatePicker(state, modifier, dateFormatter, title,
 * headline, showModeToggle, colors); defaults bits 1 modifier, 2 dateFormatter, 3 title, 4 headline, 5 showModeToggle,
 * 6 colors.
 */
object Y_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        state: DatePickerState, modifier: Modifier?, dateFormatter: DatePickerFormatter?, title: (@Composable () -> Unit)?,
        headline: (@Composable () -> Unit)?, showModeToggle: Boolean, colors: DatePickerColors?, composer: Composer?,
        changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        // A null colors or dateFormatter falls back to the default even when its bit is clear.
        val resolvedColors = if (isDefault(defaults, 6) || colors == null) DatePickerDefaults.colors() else colors
        val formatter = if (isDefault(defaults, 2) || dateFormatter == null) DatePickerDefaults.dateFormatter() else dateFormatter
        // With bit 5 set the toggle is shown whatever showModeToggle says; otherwise the caller's
        // flag decides.
        val toggle = isDefault(defaults, 5) || showModeToggle
        // A slot is passed only when its bit is clear, so a set bit keeps DatePicker's own title
        // or headline. A clear bit with a null lambda passes null.
        when {
            isDefault(defaults, 3) && isDefault(defaults, 4) ->
                DatePicker(state, modifier ?: Modifier, formatter, colors = resolvedColors, showModeToggle = toggle)
            isDefault(defaults, 4) ->
                DatePicker(state, modifier ?: Modifier, formatter, colors = resolvedColors, title = title, showModeToggle = toggle)
            isDefault(defaults, 3) ->
                DatePicker(state, modifier ?: Modifier, formatter, colors = resolvedColors, headline = headline, showModeToggle = toggle)
            else -> DatePicker(
                state, modifier ?: Modifier, formatter, colors = resolvedColors, title = title, headline = headline, showModeToggle = toggle,
            )
        }
    }
}
