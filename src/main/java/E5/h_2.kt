package E5

/** Apollo's Adapter under its shrunk name (the type an operation's adapter() returns). */
typealias h_2<T> = com.apollographql.apollo.api.Adapter<T>
