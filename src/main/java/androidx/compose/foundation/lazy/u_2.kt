package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Shrunk name of LazyListStateKt: a rememberLazyListState (first visible index; mask bit 0 leaves it at 0). */
object u_2 {
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, mask: Int, composer: Composer?): LazyListState = invokeComposable(composer) {
        rememberLazyListState(if (mask and 1 != 0) 0 else firstVisibleItemIndex)
    }
}
