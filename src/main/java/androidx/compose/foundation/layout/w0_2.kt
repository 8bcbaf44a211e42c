package androidx.compose.foundation.layout

import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Shrunk name of the window insets a scaffold's content keeps clear of: e(composer) reads them (the system bars). */
object w0_2 {
    @JvmStatic
    fun e(composer: Composer?): WindowInsets = invokeComposable(composer) { ScaffoldDefaults.contentWindowInsets }
}
