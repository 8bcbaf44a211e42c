package com.mitenex.saleshistory.core.networking

import kotlinx.collections.immutable.ImmutableList

/**
 * ImmutableList keeps holders of this state from changing users.
 */
data class Success<T>(val users: ImmutableList<T>) : NetworkState()
