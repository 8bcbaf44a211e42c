package l1

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * hilt's view-model factory for an owner under its shrunk name (a): an owner with a default factory gets the Hilt
 * factory around it, any other owner none (null), as hiltViewModel() does.
 */
object a_2 {
    @JvmStatic
    fun a(owner: ViewModelStoreOwner?, composer: Composer?): ViewModelProvider.Factory? =
        app.compose.invokeComposable(composer) {
            val context = LocalContext.current
            if (owner is HasDefaultViewModelProviderFactory) {
                HiltViewModelFactory(context, owner.defaultViewModelProviderFactory)
            } else {
                null
            }
        }
}
