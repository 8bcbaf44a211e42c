/*
 * Pairs a set of flags with a string-keyed map of allowed violations, and offers a shared empty
 * instance.
 */
package app.strictmode

class ViolationPolicy(flags: Set<*>, allowedViolations: Map<String, Set<*>>) {
    val flags: Set<*>
    val allowedViolations: LinkedHashMap<String, Set<*>>

    /**
     * The map is copied into a new LinkedHashMap in the source's iteration order, while flags keep
     * the given set itself.
     */
    init {
        this.flags = flags
        this.allowedViolations = LinkedHashMap()
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    companion object {
        val EMPTY: ViolationPolicy =
            ViolationPolicy(emptySet<Any>(), mapOf<String, Set<Any>>())
    }
}
