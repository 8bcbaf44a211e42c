package app.data.json

// Apollo's json reader, as files import it from this package.
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
