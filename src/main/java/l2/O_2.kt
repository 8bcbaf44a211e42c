package l2

/** Apollo's Optional.Present under its shrunk name. */
typealias O_2<V> = com.apollographql.apollo.api.Optional.Present<V>
