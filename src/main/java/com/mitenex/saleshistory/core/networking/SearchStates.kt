package com.mitenex.saleshistory.core.networking

import models.EntityRef

// The states of a user or customer search in the sales filters, as the collectors emit them.

/** No search running: the term is empty or nothing was found. */
val NetworkStateIdle: NetworkState get() = IdleState.INSTANCE

/** A search for a non-empty term is running. */
object NonEmptySearch : NetworkState()

/** The server answered without data to show (an error or the retry limit). */
object NetworkStateSuccess : NetworkState()

/** The users or customers found. */
typealias UsersSuccess = Success<EntityRef>
