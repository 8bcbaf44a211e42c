package org.koin.core.scope

import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** A root scope of [koin] under [qualifier] (its id is the qualifier's value), as a scope registry makes it. */
fun a_2(qualifier: Qualifier, koin: Koin): Scope = Scope(qualifier, qualifier.value, true, koin)

/** Shrunk Scope.get(clazz, qualifier, parameters), with the parameters first (import org.koin.core.scope.a). */
fun Scope.a(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any =
    get(clazz, qualifier, parameters)
