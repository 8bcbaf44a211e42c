/*
 * Maps each Definition to a lock-free list head; remove looks up the definition's list and walks
 * its nodes back round to the head.
 */
package app.definitions

import app.model.Definition

import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

import state.attributes.AtomicAttributeMap

internal class DefinitionRegistry {

    private val registry = AtomicAttributeMap<Definition, LockFreeLinkedListHead>()

    fun remove(definition: Definition) {
        // A definition with no entry leaves remove with nothing to do.
        val previousHead = registry[definition]
        previousHead?.let {
            // Walks the definition's node list until it comes back to its head.
            var nextNode = it.next as LockFreeLinkedListNode
            while (nextNode != it) {
                nextNode = nextNode.nextNode
            }
        }
    }
}
