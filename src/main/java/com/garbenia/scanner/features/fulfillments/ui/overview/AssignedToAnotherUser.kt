/*
 * Assignment row used when the fulfillment's assignee id differs from the current user's id; email
 * may be null.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

data class AssignedToAnotherUser(val name: String, val email: String?) : OverviewItem
