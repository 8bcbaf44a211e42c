package app.graphql.runtime

/** The operations' root field conditions, which they leave empty. */
object OperationHelpers {
    @JvmStatic fun emptyCondition(vararg args: Any?): List<Nothing> = emptyList()
}
