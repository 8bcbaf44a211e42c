package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory that takes multiple [ViewModelInitializer] and constructs a [ViewModel] based on the correct
 * [ViewModelInitializer] based on the requested [ViewModel] `modelClass`.
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Classes must match exactly, so a superclass initializer never serves a subclass. The
        // first match in argument order wins.
        val initializer = initializers.firstOrNull {
            it.clazz == modelClass.kotlin
        }?.initializer

        // No match throws IllegalArgumentException naming the requested class.
        return initializer?.invoke(extras) as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
        )
    }
}
