package r1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** LocalViewModelStoreOwner.current under its shrunk name (a): the view-model owner of the composition. */
object b_2 {
    @JvmStatic
    fun a(composer: Composer?): ViewModelStoreOwner? =
        app.compose.invokeComposable(composer) { LocalViewModelStoreOwner.current }
}
