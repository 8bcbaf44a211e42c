package app.codewords

import com.apollographql.apollo.api.CompiledArgumentDefinition

/** A field argument's definition by name; the mask is the compiled default-argument mask (neither key nor pagination). */
fun ArgumentDefinition(name: String, mask: Int): CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name).build()
