/*
 * Apollo interceptor chain that runs the interceptor at index and gives it a new chain positioned
 * one step further, so each proceed call moves one step down the list. Elements are cast to
 * ApolloInterceptor only when they are reached.
 */
package sorting

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import java.util.Collections
import kotlinx.coroutines.flow.Flow

class InterceptorChain(
    private val index: Int,
    private val interceptors: List<Any?>,
) : ApolloInterceptorChain {

    // the variant is ignored; every variant builds the same chain
    constructor(index: Int, variant: Int, interceptors: List<Any?>) : this(index, interceptors)

    constructor() : this(1, Collections.singletonList(null))

    constructor(interceptors: ArrayList<Any?>) : this(0, interceptors)

    override fun <D : Operation.Data> proceed(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        // Calling proceed past the last interceptor throws IllegalStateException, so the last
        // interceptor must produce the flow itself.
        check(index < interceptors.size)

        val interceptor = interceptors[index] as ApolloInterceptor
        // A fresh chain is built for each step instead of advancing this one, so this chain's
        // index never changes.
        val next = InterceptorChain(index + 1, interceptors)
        return interceptor.intercept(request, next)
    }
}
