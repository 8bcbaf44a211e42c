package com.mitenex.saleshistory.core.networking

import kotlinx.collections.immutable.ImmutableList

/**
 * ImmutableList keeps holders of this state from changing users.
 */
data class Success<T>(val users: ImmutableList<T>) : NetworkState() {
    /** The options the filter's dropdown lists. */
    val items: ImmutableList<T> get() = users
}
