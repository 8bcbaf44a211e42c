package l2

/** Apollo's Error under its shrunk name. */
typealias A_2 = com.apollographql.apollo.api.Error

/** The error's message. */
val A_2.a: String get() = message
