package app.util

/** Apollo's Optional of any value, as files import it from this package. */
typealias Optional2 = com.apollographql.apollo.api.Optional<*>
