package app.json

/** Apollo's JsonWriter, as files import it from this package. */
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
