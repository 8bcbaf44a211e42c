@file:JvmName("ArgumentShrunk")
package l2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.Optional

/** An argument: a definition and its value, if present. */
fun k_2(definition: CompiledArgumentDefinition, value: Any?): CompiledArgument =
    CompiledArgument.Builder(definition).apply { if (value is Optional.Present<*>) value(value.value) }.build()
