package optionals

/** Apollo's Optional, as files import it from this package. */
typealias Optional2<V> = com.apollographql.apollo.api.Optional<V>
