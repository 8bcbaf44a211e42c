package app.graphql.response

/** A call that answered with its data. */
data class SuccessResult<out T>(val data: T) : ApiResult<T>() {
    /** The data under the name the repositories read it by. */
    val value: T get() = data
}
