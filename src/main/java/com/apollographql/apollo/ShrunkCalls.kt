package com.apollographql.apollo

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

// Shrunk names of ApolloClient.mutation (n) and ApolloCall.execute (a).
fun <D : Mutation.Data> ApolloClient.n(mutation: Mutation<D>): ApolloCall<D> = mutation(mutation)

suspend fun <D : Operation.Data> ApolloCall<D>.a(): ApolloResponse<D> = execute()

// Shrunk name of ApolloClient.query (s).
fun <D : com.apollographql.apollo.api.Query.Data> ApolloClient.s(query: com.apollographql.apollo.api.Query<D>): ApolloCall<D> = query(query)
