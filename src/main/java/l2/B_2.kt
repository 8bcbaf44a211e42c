package l2

/** Apollo's Fragment.Data under its shrunk name. */
typealias B_2 = com.apollographql.apollo.api.Fragment.Data
