package app.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** A type to (de)serialize: its class and, when known, its full Kotlin type with arguments (Ktor's TypeInfo). */
data class TypeDescriptor(val type: KClass<*>, val kotlinType: KType? = null)
