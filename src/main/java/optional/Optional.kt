package optional

// Apollo's Optional, as files import it from this package.
typealias Optional<V> = com.apollographql.apollo.api.Optional<V>
typealias Optional2<V> = com.apollographql.apollo.api.Optional<V>
typealias Present<V> = com.apollographql.apollo.api.Optional.Present<V>
typealias Absent = com.apollographql.apollo.api.Optional.Absent
