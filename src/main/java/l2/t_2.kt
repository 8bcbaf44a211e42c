package l2

/** Apollo's CompiledSelection under its shrunk name. */
typealias t_2 = com.apollographql.apollo.api.CompiledSelection
