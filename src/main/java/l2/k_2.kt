@file:JvmName("ArgumentShrunk")
package l2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.Optional

/** Apollo's CompiledArgument under its shrunk name: a definition and its value, if present. */
typealias k_2 = CompiledArgument

fun k_2(definition: CompiledArgumentDefinition, value: Any?): CompiledArgument =
    CompiledArgument.Builder(definition).apply { if (value is Optional.Present<*>) value(value.value) }.build()
