package com.apollographql.apollo

import com.apollographql.apollo.api.ExecutionContext

/** An element of the client's execution context the builder adds (no options of its own). */
class e_2 : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*> get() = Key
    companion object Key : ExecutionContext.Key<e_2>
}
