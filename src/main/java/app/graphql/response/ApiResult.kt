package app.graphql.response

/** The outcome of a GraphQL call as the screens see it: loading, its data, or an error. */
sealed class ApiResult<out T>
