package y

/** Apollo's Optional under its shrunk name. */
typealias c_2<V> = com.apollographql.apollo.api.Optional<V>
