package app.graphql.response

import com.apollographql.apollo.api.Error
import l2.a

/**
 * A null or empty errors list leaves the given message in place.
 */
class GraphQlError(
  message: String? = null,
  val errors: List<Error>? = emptyList(),
  val extensions: Map<String, Any?> = emptyMap(),
) : ApiResult<Nothing>() {
  // The first error's message takes precedence over the given one.
  val message = errors?.firstOrNull()?.a ?: message
}
