package result

/** A GraphQL call's outcomes under the names the account settings' register lookup tests for. */
typealias RequestSuccess<T> = app.graphql.response.SuccessResult<T>
typealias RequestError = app.graphql.response.GraphQlError
typealias RequestFailure = app.graphql.response.ApiLoading<*>
