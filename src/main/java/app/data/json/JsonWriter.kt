package app.data.json

// Apollo's json writer, as files import it from this package.
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
