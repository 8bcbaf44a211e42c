package app.graphql.response

/** A call still under way. */
class ApiLoading<out T> : ApiResult<T>() {
    override fun equals(other: Any?): Boolean = other is ApiLoading<*>
    override fun hashCode(): Int = 0
    override fun toString(): String = "ApiLoading"
}
