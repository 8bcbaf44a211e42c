@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package Aa

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/** Shrunk name of Koin's scope registry: b is the root scope, whose a(qualifier, class, parameters) resolves a definition. */
class a_2(private val registry: ScopeRegistry) {
    val b: RootScope get() = RootScope()

    inner class RootScope {
        fun a(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
            registry.rootScope.get(clazz, qualifier, parameters)
    }
}
