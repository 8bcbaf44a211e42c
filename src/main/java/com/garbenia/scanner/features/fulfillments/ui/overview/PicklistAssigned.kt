package com.garbenia.scanner.features.fulfillments.ui.overview

/** Sent once the picklist is assigned to the signed-in user. */
object PicklistAssigned
