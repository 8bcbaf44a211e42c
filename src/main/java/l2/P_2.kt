package l2

/** Apollo's Operation.Data under its shrunk name: the data of a query or a mutation. */
interface P_2 : com.apollographql.apollo.api.Query.Data, com.apollographql.apollo.api.Mutation.Data
