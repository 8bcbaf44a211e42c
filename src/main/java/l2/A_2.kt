package l2

/** The error's message. */
val com.apollographql.apollo.api.Error.a: String get() = message
