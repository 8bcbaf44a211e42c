package p2

/** The real name of Apollo's JsonReader, as some files import it from this package. */
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
