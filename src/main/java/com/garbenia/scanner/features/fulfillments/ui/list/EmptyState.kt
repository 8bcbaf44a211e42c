/*
 * List row that marks the absence of content for one list entry.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

data class EmptyState(val type: PicklistListEntry) : PicklistActionBase() {
    override fun toString() = "Empty(type=$type)"
}
