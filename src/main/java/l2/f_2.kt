package l2

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** ApolloResponse's members under their shrunk names: a() = dataOrThrow, b() = hasErrors. */
fun <D : Operation.Data> ApolloResponse<D>.a(): D = dataOrThrow()

fun <D : Operation.Data> ApolloResponse<D>.b(): Boolean = hasErrors()

/** c = data (null when the response carries none). */
val <D : Operation.Data> ApolloResponse<D>.c: D? get() = data

/** d = errors. */
val ApolloResponse<*>.d: List<com.apollographql.apollo.api.Error>? get() = errors
