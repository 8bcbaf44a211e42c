package app.graphql2

data class PageInfo2(
    val startCursor: String,
    val endCursor: String,
    val hasNextPage: Boolean

) {
    // Printed under the GraphQL type name
    override fun toString(): String {
        // Prints as PageInfo(...), so the 2 suffix never shows in output.
        return "PageInfo(startCursor=${startCursor}, endCursor=${endCursor}, hasNextPage=${hasNextPage})"
    }
}
