package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Shrunk name of BottomSheetDefaults as Java compiled-shape code reads it: a the instance, b(composer) its windowInsets. */
@OptIn(ExperimentalMaterial3Api::class)
object l_2 {
    @JvmField
    val a: l_2 = this

    @JvmStatic
    fun b(composer: Composer): WindowInsets = invokeComposable(composer) { BottomSheetDefaults.windowInsets }
}
