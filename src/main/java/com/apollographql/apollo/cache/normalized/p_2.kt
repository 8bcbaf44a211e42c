package com.apollographql.apollo.cache.normalized

import com.apollographql.apollo.api.ExecutionContext

/** The store's execution-context element under its shrunk name (cache writes are not asynchronous). */
class p_2 : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*> get() = Key
    companion object Key : ExecutionContext.Key<p_2>
}
