package app.graphql.response

/** A call that answered with its data. */
data class SuccessResult<out T>(val data: T) : ApiResult<T>()
