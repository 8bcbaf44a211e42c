package j6

import com.apollographql.apollo.api.CompiledArgumentDefinition

/** Shrunk helper hub: an argument definition by name (checked twice). */
object a_2 {
    @JvmStatic
    fun e(argumentName: String, nameLabel: String, name: String): CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name).build()
}
