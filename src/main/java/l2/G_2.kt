package l2

/** Apollo's InterfaceType under its shrunk name. */
typealias G_2 = com.apollographql.apollo.api.InterfaceType

