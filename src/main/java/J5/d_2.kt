package J5

/** Apollo's CompiledArgumentDefinition under its shrunk name. */
typealias d_2 = com.apollographql.apollo.api.CompiledArgumentDefinition
