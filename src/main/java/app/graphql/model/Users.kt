/*
 * Holds one page of users with the total count and paging cursors, compared by value.
 */
package app.graphql.model

class Users(
    val users: List<User>, val totalCount: Int, val pageInfo: PageInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Users) return false
        // List equality goes element by element, in order, through User.equals, so the same users
        // in another order make the pages unequal.
        if (this.users != other.users) return false
        if (this.totalCount != other.totalCount) return false
        if (this.pageInfo != other.pageInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = users.hashCode()
        result = result * 31 + totalCount.hashCode()
        result = result * 31 + pageInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Users(users=${users}, totalCount=${totalCount}, pageInfo=${pageInfo})"
    }
}
