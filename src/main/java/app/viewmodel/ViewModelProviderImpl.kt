package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.e0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.r_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Looks up ViewModels in a [ViewModelStore] and creates missing ones with a
 * [ViewModelProvider.Factory].
 */
class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val defaultExtras: CreationExtras
) {
    /**
     * Guards the whole lookup-or-create so two callers using the same key cannot both create and
     * store a ViewModel.
     */
    val lock = Any()

    /**
     * Returns the ViewModel stored under [key] if it is an instance of [modelClass], otherwise
     * creates a new one with the factory and stores it under [key].
     *
     * @param key The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @return A ViewModel that is an instance of the given type [T].
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(lock) {
            val viewModel = store.a[key]
            // isInstance is false for null, so a missing key leads to creation just as an entry of
            // another class does.
            if (modelClass.isInstance(viewModel)) {
                if (factory is n0_2) {
                    val e0 = factory as e0_2
                    e0.d?.let { lifecycle ->
                        r_2.a(
                            viewModel!!,
                            e0.e!!,
                            lifecycle
                        )
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            // The key is added to a copy, so the factory can read it and defaultExtras stays
            // unchanged.
            val extras = MutableCreationExtras(defaultExtras).apply {
                set(ViewModelProvider.b, key)
            }
            // Fall back to the older create overloads when the factory doesn't implement the newer one.
            val newViewModel = try {
                factory.create(modelClass, extras)
            } catch (e: Throwable) {
                // AbstractMethodError means the factory lacks that overload, so older ones are
                // tried in turn. Any other failure propagates.
                when (e) {
                    is AbstractMethodError -> try {
                        factory.create(modelClass.java, extras)
                    } catch (e: AbstractMethodError) {
                        @Suppress("DEPRECATION")
                        factory.create(modelClass.java)
                    }
                    else -> throw e
                }
            }
            // The entry being replaced, which was not an instance of modelClass, has clear()
            // called on it.
            store.a.put(key, newViewModel)?.clear()
            @Suppress("UNCHECKED_CAST")
            return newViewModel as T
        }
    }
}
