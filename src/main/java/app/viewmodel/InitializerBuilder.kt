/*
 * Collects ViewModel initializers keyed by KClass and turns them into an
 * InitializerViewModelFactory. addInitializer rejects a class that is already present. build
 * passes the current values, in insertion order, as varargs.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Builder for configuring [InitializerViewModelFactory]s.
 */
class InitializerBuilder {
    val initializers = LinkedHashMap<KClass<*>, ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // A second registration for the same class fails through require with
        // IllegalArgumentException and leaves the first entry in place.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
        }
        initializers[clazz] =
            ViewModelInitializer(clazz, initializer)
    }

    /** Creates an [InitializerViewModelFactory] from the added initializers. */
    fun build(): InitializerViewModelFactory {
        // toTypedArray copies the values into a new array, so initializers added after build do
        // not reach a factory that has already been built.
        return InitializerViewModelFactory(*initializers.values.toTypedArray())
    }
}
