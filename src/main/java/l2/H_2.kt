package l2

/** Apollo's Mutation.Data under its shrunk name. */
typealias H_2 = com.apollographql.apollo.api.Mutation.Data
