package androidx.compose.material3

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.compose.packedColor

/** Shrunk name of material3's DatePickerDefaults in compiled shape: c(containerColor, composer) is colors(containerColor). */
object T_2 {
    @JvmStatic
    fun c(containerColor: Long, composer: Composer?): DatePickerColors =
        invokeComposable(composer) { DatePickerDefaults.colors(containerColor = packedColor(containerColor)) }
}
