package l2

/** Apollo's CompiledNamedType (a schema type) under its shrunk name. */
typealias w = com.apollographql.apollo.api.CompiledNamedType
