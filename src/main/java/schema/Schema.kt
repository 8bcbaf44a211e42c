package schema

import com.apollographql.apollo.api.ObjectType

/** The schema's root query type. */
object Query {
    @JvmField val type: ObjectType = l2.K_2("Query", emptyList(), emptyList<Any?>(), emptyList())
}

/** The schema's root mutation type. */
object Mutation {
    @JvmField val type: ObjectType = l2.K_2("Mutation", emptyList(), emptyList<Any?>(), emptyList())
}
