/*
 * Describes the Users GraphQL query. It supplies the query text, the operation name and id, a
 * result adapter built on UsersAdapter, and a writer for the single searchTerm variable. The
 * fields the text selects are the ones that User, Images, PageInfo and Users hold.
 */
package app.graphql.model

import com.apollographql.apollo.api.Adapter
import app.graphql.adapter2.UsersAdapter
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.Optional
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import p2.f_2
import api.schema.QueryArguments
import app.graphql.users.UsersQueryFragments
import com.apollographql.apollo.api.CustomScalarAdapters

class UsersQuery(val searchTerm: Optional.Present<String>) : Q_2<UsersData> {
    override fun adapter(): Adapter<UsersData> = c_2.c(UsersAdapter, false)

    /**
     * The text uses $searchTerm as the users search filter; each \$ escape keeps Kotlin from
     * reading it as a string template.
     */
    override fun e(): String =
        "query Users(\$searchTerm: String) { users(filters: { search: \$searchTerm } ) { users { username displayName email images { thumb standard } id } totalCount pageInfo { startCursor endCursor hasNextPage } } }"

    /**
     * Equality and hash depend on searchTerm alone, so two queries for the same term are equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersQuery) return false
        if (this.searchTerm != other.searchTerm) return false
        return true
    }

    override fun hashCode(): Int {
        var result = searchTerm.hashCode()
        return result
    }

    override fun i(): CompiledField = m_2(
        "data",
        QueryArguments.queryTypeDef,
        ValueHelpers.emptyListForK("data", "name", "type", QueryArguments.queryTypeDef),
        emptyList(),
        UsersQueryFragments.usersQuery
    )

    override fun id(): String = "6a7af339c0dd4b294dd10ef88b225ec01c8ba03aba1745279487c3668df76e37"

    override fun l(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        flag: Boolean
    ) {
        // Only the searchTerm variable is written, under the same name that the query text
        // declares.
        val value = searchTerm
        writer.y("searchTerm")
        c_2.d(c_2.e).j(writer, customScalarAdapters, value)
    }

    /**
     * Matches the operation name written in the query text.
     */
    override fun name(): String = "Users"

    override fun toString(): String {
        return "UsersQuery(searchTerm=$searchTerm)"
    }
}
