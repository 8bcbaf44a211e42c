package app.data.adapter

// Apollo's adapter classes, as files import them from this package.
typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
