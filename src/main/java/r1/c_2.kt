/*
 * Gets a ViewModel of the given class from a store owner. It uses the given factory and extras
 * when a factory is passed, and the owner's own defaults otherwise.
 */
package r1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras) under its shrunk name (b). */
object c_2 {
    @JvmStatic
    fun <VM : ViewModel> b(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer?,
    ): VM {
        val provider = if (factory != null) {
            ViewModelProvider(owner.viewModelStore, factory, extras)
        } else {
            // Without a factory, extras are not used. The provider takes the owner's default
            // factory and extras if the owner supplies them.
            ViewModelProvider(owner)
        }
        // Returns the instance already held in the owner's store for this class, or creates one
        // and keeps it there.
        return provider[modelClass]
    }
}
