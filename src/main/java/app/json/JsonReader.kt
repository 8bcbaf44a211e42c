package app.json

/** Apollo's JsonReader, as files import it from this package. */
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
