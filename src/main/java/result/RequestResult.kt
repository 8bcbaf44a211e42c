package result

/** A GraphQL call's outcome as the transfers repository hands it on. */
typealias RequestResult = app.graphql.response.ApiResult<*>
