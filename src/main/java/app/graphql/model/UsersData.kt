package app.graphql.model

/** The data of the Users query. */
data class UsersData(val users: Users?) : l2.P_2
