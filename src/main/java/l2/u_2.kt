package l2

/** Apollo's CompiledVariable under its shrunk name. */
typealias u_2 = com.apollographql.apollo.api.CompiledVariable
