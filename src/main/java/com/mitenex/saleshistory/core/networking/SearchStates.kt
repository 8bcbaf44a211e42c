package com.mitenex.saleshistory.core.networking

import models.EntityRef

// The states of a user or customer search in the sales filters, as the collectors emit them.

/** No search started yet: the term is empty. */
typealias NotStarted = IdleState

/** The search found nothing (the filter screens show a "no results" line for it). */
object NoResults : NetworkState()

/**
 * What the collectors emit when a search failed or found nothing: the idle state, as the name
 * says, so the dropdown shows no options and no message.
 */
val NetworkStateIdle: NetworkState get() = IdleState.INSTANCE

/** A search for a non-empty term is running. */
typealias InProgress = NonEmptySearch

/** A search for a non-empty term is running. */
object NonEmptySearch : NetworkState()

/** The server answered without data to show (an error or the retry limit). */
object NetworkStateSuccess : NetworkState()

/** The server answered with errors. */
typealias NetworkError = NetworkStateSuccess

/** The options found, whatever their type. */
typealias Results = Success<*>

/** The users or customers found. */
typealias UsersSuccess = Success<EntityRef>
